/*
 * Runs a full-screen panel for editing the user's gift category tabs: a drag grid of tabs in use,
 * plus a grouped list of further categories that can be added. The in-use list lives in
 * mUsedTabItems. Each initData restores it from preferences as JSON, the grid's drag and remove
 * callbacks and the list's add callback edit it in place, and each hideView writes it back.
 * changeShow records the selected tab index in mCurrentPosition and toggles between showView and
 * hideView; drag and remove keep that index pointing at the same tab. An OnChangeListener hears of
 * each edit and each change of selected index, and on closing learns whether anything was edited
 * since opening.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftCateAdapter;
import com.lorvitix.adapter.GiftCateOtherAdapter;
import com.lorvitix.entity.GiftCateBean;
import com.lorvitix.entity.GiftCateInfo;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.lorvitix.widget.DragGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftCateView extends FrameLayout {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds mUsedTabItems as a JSON array; read by getUsedJsonFromLocal and written by the private
     * no-argument saveUsedTabItems.
     */
    private static final String SAVE_USED_CATE_KEY = "save_used_cate_key";//本地保存的已经在使用的类目
    @BindView(R.id.gift_cate_drag_grid_view)
    DragGridView mDragGridView;
    @BindView(R.id.gift_cate_other_list_view)
    ListView mOtherListView;
    private GiftCateAdapter mDragAdapter;
    private GiftCateOtherAdapter mOtherAdapter;
    /**
     * Flipped by changeShow; showView and hideView also set it directly, so it reflects whichever
     * of them ran last.
     */
    private boolean isShowing = false;

    /**
     * Set by any drag, removal or addition and cleared in showView, so hideView reports only edits
     * made while the panel was open.
     */
    private boolean isDataChange = false;

    /**
     * Tabs in use, in display order; passed to both adapters and mutated in place rather than
     * reassigned.
     */
    private List<GiftCateInfo> mUsedTabItems = new ArrayList<>();
    /**
     * Candidate categories grouped by parent; filled only through setOtherTabItems.
     */
    private List<GiftCateBean.FatherCateInfo> mOtherTabItems = new ArrayList<>();

    /**
     * Index into mUsedTabItems of the selected tab; 0 is the first (home) tab.
     */
    private int mCurrentPosition = 0;
    private OnChangeListener listener;

    public GiftCateView(Context context) {
        super(context);
        init();
    }

    public GiftCateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout directly, so the bound views are
        // children of this FrameLayout.
        View inflate = View.inflate(getContext(), R.layout.view_gift_cate, this);
        ButterKnife.bind(this, inflate);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE rather than GONE keeps the view laid out, so getHeight used by the slide
        // animations has a measured value before the first show.
        setVisibility(INVISIBLE);
        // On Android, passing null still marks the view clickable, so taps on empty areas are
        // consumed here instead of reaching views underneath.
        setOnClickListener(null);
        initView();
        initData();
    }

    public void initView() {
        mDragGridView.setOnChangeListener(new DragGridView.OnChangeListener() {
            @Override
            public void onChangeItem(int fromPosition, int toPosition) {
                LogUtils.d(TAG,"数据交换formPosition:" + fromPosition + "  toPosition:" + toPosition + "  mCurrentPosition:" + mCurrentPosition);
                // The selected tab is captured before reordering so that its new index can be
                // looked up afterwards.
                GiftCateInfo currentItem = mUsedTabItems.get(mCurrentPosition);
                int tempPosition = mCurrentPosition;
                //在adapter中改变mCurrentItem,完成位置交换
                GiftCateInfo mCurrentItem = mUsedTabItems.get(fromPosition);
                // Successive adjacent swaps move the dragged item to toPosition and shift the
                // items between by one, e.g. [home, A, B, C] dragged 1 to 3: swap(1,2) gives
                // [home, B, A, C], swap(2,3) gives [home, B, C, A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mUsedTabItems, i, i + 1);
                    }
                } else if (fromPosition > toPosition) {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mUsedTabItems, i, i - 1);
                    }
                }
                mUsedTabItems.set(toPosition, mCurrentItem);
                // Continuing the example with C selected at 3, C is now at 2, so mCurrentPosition
                // becomes 2 and onSelectedChange(2) fires.
                mCurrentPosition = mUsedTabItems.indexOf(currentItem);
                mDragAdapter.setCurrentItem(currentItem);
                if (tempPosition != mCurrentPosition && listener != null) {
                    listener.onSelectedChange(mCurrentPosition);
                }
                // The redraw and onDataSetChanged happen on every drag callback, even when
                // fromPosition equals toPosition and nothing moved.
                mDragAdapter.notifyDataSetChanged();
                isDataChange = true;
                if (listener != null) {
                    listener.onDataSetChanged();
                }
            }

            @Override
            public void onRemoveItem(int position) {
                LogUtils.d(TAG,"移除项position:" + position + "  mCurrentPosition:" + mCurrentPosition);
                // Removal is refused at four or fewer tabs, so this path never shrinks the list
                // below four.
                if (mUsedTabItems.size() <= 4) {
                    ToastUtil.show("至少保留4个分类");
                } else {
                    // Position 0 is the home tab and cannot be removed.
                    if (position > 0) {
                        GiftCateInfo currentItem = null;
                        // The selected tab is saved only when it is not the one being removed, so
                        // its index can be found after later items shift left.
                        if (position != mCurrentPosition) {
                            currentItem = mUsedTabItems.get(mCurrentPosition);
                        }
                        GiftCateInfo mCurrentItem = mUsedTabItems.get(position);
                        mUsedTabItems.remove(mCurrentItem);
                        mDragAdapter.notifyDataSetChanged();
                        mOtherAdapter.setUsedTabItems(mUsedTabItems);
                        isDataChange = true;

                        if (listener != null) {
                            listener.onDataSetChanged();
                        }

                        // Removing after the selection leaves its index valid. Removing the
                        // selected tab resets the selection to the home tab. Removing before it
                        // shifts it left, e.g. [home, A, B, C, D] with C at 3, removing 1 puts C
                        // at 2.
                        if (position <= mCurrentPosition) {
                            if (position == mCurrentPosition) {
                                mCurrentPosition = 0;
                            } else {
                                mCurrentPosition = mUsedTabItems.indexOf(currentItem);
                            }
                            mDragAdapter.setCurrentItem(mCurrentPosition);
                            if (listener != null) {
                                listener.onSelectedChange(mCurrentPosition);
                            }
                        }
                    } else {
                        LogUtils.d(TAG,"第一项不可编辑,remove item position==" + position);
                    }
                }
            }
        });
        /** 给GridView设置点击监听器 */
        mDragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // changeShow stores the tapped index and toggles the panel; with the panel open
                // this closes it, which also saves the list. The listener is then told the tapped
                // index even if it did not change.
                changeShow(position);
                if (listener != null) {
                    listener.onSelectedChange(position);
                }
            }
        });

    }

    public void initData() {

        // Reloads the saved list on every call, and showView calls this each time it opens; the
        // in-memory list is replaced by what hideView last stored, unless the stored data yields
        // no items.
        getUsedJsonFromLocal();

        // New adapters are built on each call and set on the views below, replacing the previous
        // ones.
        mDragAdapter = new GiftCateAdapter(mUsedTabItems);
        mDragAdapter.setCurrentItem(mCurrentPosition);

        mOtherAdapter = new GiftCateOtherAdapter(mOtherTabItems);
        mOtherAdapter.setUsedTabItems(mUsedTabItems);
        mOtherAdapter.setOnChildItemClickListener(new GiftCateOtherAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(GiftCateInfo tabItem, int position) { // 添加到 mDragAdapter
                // Duplicates are detected by id, so adding a category already in use only logs;
                // the item's id must be non-null.
                if (!isUsedTabItemExist(tabItem)) {
                    mUsedTabItems.add(tabItem);
                    mDragAdapter.notifyDataSetChanged();
                    mOtherAdapter.notifyDataSetChanged();
                    isDataChange = true;
                    if (listener != null) {
                        listener.onDataSetChanged();
                    }
                } else {
                    LogUtils.d(TAG,"重复不添加");
                }
            }
        });
        mDragGridView.setAdapter(mDragAdapter);

        // 添加一个空布局在listView最下面
        View footerView = new View(getContext());
        // 15 dp spacer at the end of the list.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(15));
        footerView.setLayoutParams(layoutParams);
        // Guarded because initData runs again on every showView and would otherwise stack a footer
        // per opening.
        if (mOtherListView.getFooterViewsCount() == 0) {
            mOtherListView.addFooterView(footerView);
        }
        mOtherListView.setAdapter(mOtherAdapter);
    }

    /**
     * Returns the live list, not a copy; callers that modify it do so without any adapter notify.
     */
    public List<GiftCateInfo> getUsedTabItems() {
        return mUsedTabItems;
    }

    /**
     * 本地没有使用中的类目时，使用返回的数据
     */
    public void saveUsedTabItems(List<GiftCateInfo> giftFatherCateInfoList) {
        // Empty input returns early without posting the change event.
        if (ListUtils.isEmpty(giftFatherCateInfoList)) {
            return;
        }
        // Server data is used only when nothing was restored from preferences. A home tab with id
        // "-1" is then placed first, taking position 0, which the remove handler refuses to
        // delete.
        if (ListUtils.isEmpty(mUsedTabItems)) {
            LogUtils.d(TAG,"使用服务端请求的数据");
            mUsedTabItems.clear();
            GiftCateInfo homeCate = new GiftCateInfo();
            homeCate.setId("-1");
            homeCate.setTitle("首页");
            mUsedTabItems.add(homeCate);
            mUsedTabItems.addAll(giftFatherCateInfoList);
        } else {
            LogUtils.d(TAG,"使用缓存数据");
        }
        // Posted whenever the input is non-empty, whether the server data or the saved list was
        // kept; subscribers on the default EventBus receive the plain string.
        EventBus.getDefault().post("gift_category_changed");
    }

    public void setOtherTabItems(List<GiftCateBean.FatherCateInfo> otherTabItems) {
        // Refills the existing list in place; nothing is notified here, and the next showView
        // builds a new list adapter from it.
        mOtherTabItems.clear();
        mOtherTabItems.addAll(otherTabItems);
    }

    /**
     * 判断othertab是否在DragTab中已经存在相同的tab
     */
    private boolean isContain(GiftCateInfo tabItem) {
        // Matches by id only, so entries with equal ids but different titles count as the same
        // tab.
        for (int i = 0; i < mUsedTabItems.size(); i++) {
            GiftCateInfo mTabItem = mUsedTabItems.get(i);
            if (tabItem.getId().equals(mTabItem.getId())) {
                return true;
            }
        }
        return false;
    }


    private void getUsedJsonFromLocal() {
        // When the stored data yields no items, the current list is left as it is.
        List<GiftCateInfo> teGoodsTypes = JsonUtil.parseArray(GiftCateInfo[].class, PreferenceStore.getString(SAVE_USED_CATE_KEY, ""));
        if (!ListUtils.isEmpty(teGoodsTypes)) {
            mUsedTabItems.clear();
            mUsedTabItems.addAll(teGoodsTypes);
        }
    }

    /**
     * 切换显示/隐藏
     *
     * @param position 当前选中的位置
     */
    public void changeShow(int position) {
        // Stored before toggling, so when this opens the panel, showView's initData highlights
        // this index.
        mCurrentPosition = position;
        isShowing = !isShowing;
        if (isShowing) {
            showView();
        } else {
            hideView();
        }
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return isShowing;
    }

    private boolean isUsedTabItemExist(GiftCateInfo otherItem) {
        for (int i = 0; i < mUsedTabItems.size(); i++) {
            GiftCateInfo dragItem = mUsedTabItems.get(i);
            if (otherItem.getId().equals(dragItem.getId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 显示出来的
     */
    public void showView() {
        // Rebuilding first makes the grid show the saved list and the current mCurrentPosition.
        initData();
        isShowing = true;
        isDataChange = false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Slides in over 500 ms, starting one view height above its resting place.
        TranslateAnimation ta = new TranslateAnimation(0, 0, -getHeight(), location[0]);
        setVisibility(VISIBLE);

        ta.setDuration(500);
        startAnimation(ta);
    }

    /**
     * 隐藏出去的
     */
    public void hideView() {
        isShowing = false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        TranslateAnimation ta = new TranslateAnimation(0, 0, location[0], -getHeight());
        // Visibility changes to GONE at once; the 500 ms slide-out animation is started on the
        // view afterwards.
        setVisibility(GONE);

        ta.setDuration(500);
        startAnimation(ta);

        // 本地保存使用类目的
        saveUsedTabItems();

        if (isDataChange) {

            if (listener != null) {
                listener.onHideAndDataChanged();
            }
        }
    }


    /**
     * 保存用户的分类列表数据到本地
     */
    private void saveUsedTabItems() {
        PreferenceStore.putString(SAVE_USED_CATE_KEY, JsonUtil.toJson(mUsedTabItems));
    }


    @OnClick(R.id.gift_cate_hide_view)
    public void onHideClick() {
        // Reuses the current index, so closing through the hide area leaves the selection
        // unchanged.
        changeShow(mCurrentPosition);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null turns callbacks off
     * because every call site checks for null.
     */
    public void setOnSelectedChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Within an open session, onDataSetChanged fires per edit and onSelectedChange whenever the
     * selected index moves; onHideAndDataChanged fires at most once, when the panel closes.
     */
    public interface OnChangeListener {
        public void onSelectedChange(int position); // gridTab点击事件
        public void onDataSetChanged(); // 数据改变（主要是添加和移除）
        public void onHideAndDataChanged();  // 隐藏时数据已改变
    }
}
