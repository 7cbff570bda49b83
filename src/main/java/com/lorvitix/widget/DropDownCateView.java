/*
 * A full-screen translucent overlay with two lists for choosing a parent category and then one of
 * its children. Parent data is parsed from JSON in preferences on creation and again when the
 * "all" option is switched. Choosing a parent fills the child list, and choosing a child reports
 * both to OnCateSelectedListener and hides the panel. Double taps instead post a
 * CateDoubleClickEvent on the default EventBus. mCurrentChildId carries the highlighted child
 * across child-list rebuilds, and show and hide animate the content panel and the backdrop.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;

import com.lorvitix.R;
import com.lorvitix.adapter.CateLeftAdapter;
import com.lorvitix.adapter.CateRightAdapter;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.event.CateDoubleClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>Description 顶部下拉类目选择视图</p>
 */
public class DropDownCateView extends FrameLayout {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.drop_down_cate_content_view)
    public View mContentView;
    @BindView(R.id.drop_down_cate_parent_list_view)
    public ListView mLeftListView;
    @BindView(R.id.drop_down_cate_child_list_view)
    public ListView mRightListView;
    private CateLeftAdapter mLeftAdapter;
    private CateRightAdapter mRightAdapter;
    /**
     * Backs the left adapter; it is cleared and refilled in place, so the adapter keeps the same
     * list.
     */
    private final List<IndexTypeDetails.IndexTypeDetailInfos> mParents = new ArrayList<>();
    /**
     * Cleared and refilled in place on each parent choice, while a new right adapter is built each
     * time; getCurrentChildInfos hands out this same live list.
     */
    private final List<IndexTypeDetails.IndexTypeDetailInfo> children = new ArrayList<>();
    private OnCateSelectedListener mListener;
    /**
     * When true, mParents starts with a synthetic "all_type_goods" entry, so left position 0 means
     * "all".
     */
    private boolean isParentAllItem = false;
    private boolean isCoupon = false;
    /**
     * Id of the highlighted child; setChildCate uses it to choose the initial row, and null means
     * no child is highlighted.
     */
    private String mCurrentChildId;

    public DropDownCateView(Context context) {
        super(context);
        init();
    }

    public DropDownCateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropDownCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 从本地取类别
     */
    private void getCategory() {
        final String reqResult = PreferenceStore.getString("Categorys", "");
        // With nothing stored under "Categorys", the lists stay as they were and an error is
        // logged.
        if (!TextUtils.isEmpty(reqResult)) {
            IndexTypeDetails.IndexTypeDetail indexTypeDetail = JsonUtil.parseObject(IndexTypeDetails.IndexTypeDetail.class, reqResult);
            List<IndexTypeDetails.IndexTypeDetailInfos> indexTypeDetailInfosList = indexTypeDetail.getList();
            initParentCate(indexTypeDetailInfosList);
        } else {
            LogUtils.e(TAG, "本地SP获取分类信息失败");
        }
    }

    /**
     * 通过ID获取父类目
     */
    private IndexTypeDetails.IndexTypeDetailInfos getInfoById(String id) {
        // Linear search by id; returns the first matching parent, or null when none matches.
        IndexTypeDetails.IndexTypeDetailInfos infos;
        for (int i = 0; i < mParents.size(); i++) {
            infos = mParents.get(i);
            if (infos.getId().equals(id)) {
                return infos;
            }
        }
        return null;
    }

    /**
     * 初始化布局
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.view_drop_down_cate, this);
        // Binding fills the @BindView fields, so it must come before any use of the lists or
        // mContentView.
        ButterKnife.bind(this, view);
        // 注册父布局
        mLeftAdapter = new CateLeftAdapter(mParents);
        mLeftListView.setAdapter(mLeftAdapter);
        // 设置父布局选中事件
        mLeftAdapter.setOnItemClickListener(new CateLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The "all" entry has no children: it clears the child list, reports "all" with an
                // empty child title and closes the panel.
                if (isParentAllItem && position == 0) {
                    mLeftAdapter.setCurrentCateId("all_type_goods");
                    mCurrentChildId = null;
                    children.clear();
                    if (null != mRightAdapter) mRightAdapter.notifyDataSetChanged();
                    if (null != mListener)
                        mListener.onSelectedResult("all_type_goods", "全部", "all_type_goods", "");
                    hide();
                } else {
                    // A normal parent only refreshes the child list; the panel stays open for a
                    // child choice.
                    final IndexTypeDetails.IndexTypeDetailInfos infos = mParents.get(position);
                    setParentSelected(infos);
                    setChildCate(infos);
                }
            }

            @Override
            public void onDoubleClick(View view, int position) {
                if (isParentAllItem && position == 0) {
                    mLeftAdapter.setCurrentCateId("all_type_goods");
                    mCurrentChildId = null;
                    children.clear();
                    if (null != mRightAdapter) mRightAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new CateDoubleClickEvent("all_type_goods", "全部", "all_type_goods", "全部"));
                } else {
                    final IndexTypeDetails.IndexTypeDetailInfos infos = mParents.get(position);
                    if (infos != null) {
                        setParentSelected(infos);
                        setChildCate(infos);
                        // A double-tapped parent reports its first child, or the "all" child when
                        // it has none or the first is null.
                        if (!RowGrouper.isEmpty(infos.getSecond_cat())) {
                            IndexTypeDetails.IndexTypeDetailInfo info = infos.getSecond_cat().get(0);
                            if (info != null) {
                                mCurrentChildId = info.getId();
                                EventBus.getDefault().post(new CateDoubleClickEvent(infos.getId(), infos.getTitle(), info.getId(), info.getTitle()));
                            } else {
                                mCurrentChildId = null;
                                EventBus.getDefault().post(new CateDoubleClickEvent(infos.getId(), infos.getTitle(), "all_type_goods", "全部"));
                            }
                        } else {
                            mCurrentChildId = null;
                            EventBus.getDefault().post(new CateDoubleClickEvent(infos.getId(), infos.getTitle(), "all_type_goods", "全部"));
                        }
                    }
                }
                // Every double-tap branch closes the panel.
                hide();
            }
        });
        // Loaded after the left adapter exists, because initParentCate notifies it;
        // isParentAllItem is still false here, so no "all" entry is added yet.
        getCategory();
        // The view starts hidden over a translucent black backdrop, and a click on the backdrop
        // closes it.
        setVisibility(View.GONE);
        setBackgroundColor(Color.parseColor("#90000000"));
        // 设置背景区域点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * 初始化父级类目
     */
    private void initParentCate(List<IndexTypeDetails.IndexTypeDetailInfos> infos) {
        // Clears first so a reload never duplicates parents; the "all" entry, when enabled, goes
        // first.
        mParents.clear();
        // 添加全部选项
        if (isParentAllItem) {
            final IndexTypeDetails.IndexTypeDetailInfos allInfos = new IndexTypeDetails.IndexTypeDetailInfos();
            allInfos.setTitle("全部");
            allInfos.setId("all_type_goods");
            allInfos.setApp_picurl("");
            mParents.add(allInfos);
        }
        mParents.addAll(infos);
        mLeftAdapter.notifyDataSetChanged();
    }

    /**
     * 设置子类目
     */
    private void setChildCate(final IndexTypeDetails.IndexTypeDetailInfos infos) {
        // Children are always cleared, then refilled when the parent has some.
        children.clear();
        if (null != infos && !RowGrouper.isEmpty(infos.getSecond_cat())) {
            children.addAll(infos.getSecond_cat());
        }
        // The adapter is also captured in a local so delayed clicks can tell whether it has since
        // been replaced.
        mRightAdapter = new CateRightAdapter(children);
        final CateRightAdapter adapter = mRightAdapter;
        // Stays 0 unless a child id matches mCurrentChildId, and the last match wins. Example: ids
        // a, b, c with current id b give 1.
        int selectedPos = 0;
        final String cateId = mCurrentChildId;
        if (!TextUtils.isEmpty(cateId)) {
            mRightAdapter.setCurrentCateId(cateId);
            // 获取默认选中位置
            for (int i = 0; i < children.size(); i++) {
                if (cateId.equals(children.get(i).getId())) {
                    selectedPos = i;
                }
            }
        }
        mRightListView.setAdapter(mRightAdapter);
        // 跳转到选中类目
        if (selectedPos < children.size()) {
            mRightListView.requestFocus();
            mRightListView.setSelection(selectedPos);
            mRightListView.smoothScrollToPosition(selectedPos);
        }
        // 设置子布局选中事件
        mRightAdapter.setOnItemClickListener(new CateRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // The action waits 300 ms. Adapter and position are checked again inside because
                // the parent and its children may have been replaced during the wait. The panel
                // closes either way.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == mRightAdapter && position < children.size()) {
                            mRightListView.requestFocus();
                            mRightListView.setSelection(position);
                            mRightListView.smoothScrollToPosition(position);
                            final IndexTypeDetails.IndexTypeDetailInfo info = children.get(position);
                            mRightAdapter.setCurrentCateId(info.getId());
                            mCurrentChildId = info.getId();
                            if (null != mListener)
                                mListener.onSelectedResult(infos.getId(), infos.getTitle(), info.getId(), info.getTitle());
                        }
                        hide();
                    }
                }, 300);
            }

            @Override
            public void onDoubleClick(View view, int position) {
                // Same highlight as a single tap but immediate, reported through EventBus instead
                // of the listener.
                if (position < children.size()) {
                    mRightListView.requestFocus();
                    mRightListView.setSelection(position);
                    mRightListView.smoothScrollToPosition(position);
                    final IndexTypeDetails.IndexTypeDetailInfo info = children.get(position);
                    mRightAdapter.setCurrentCateId(info.getId());
                    mCurrentChildId = info.getId();
                    EventBus.getDefault().post(new CateDoubleClickEvent(infos.getId(), infos.getTitle(), info.getId(), info.getTitle()));
                }
                hide();
            }
        });
    }

    /**
     * 返回当前子类目数据集
     */
    public List<IndexTypeDetails.IndexTypeDetailInfo> getCurrentChildInfos() {
        // The returned list is the live one and changes on every child rebuild.
        return children;
    }

    /**
     * 设置父类目选中
     */
    private void setParentSelected(final IndexTypeDetails.IndexTypeDetailInfos infos) {
        final String id = infos.getId();
        // 选中状态判断
        if (TextUtils.isEmpty(id) || !mParents.contains(infos)) {
            return;
        }
        mLeftAdapter.setCurrentCateId(id);

        // 设置左侧listview item选中状态
        final int pos = mParents.indexOf(infos);
        // Since contains passed, indexOf yields a valid index here.
        if (pos < mParents.size()) {
            mLeftListView.requestFocus();
            mLeftListView.setSelection(pos);
            mLeftListView.smoothScrollToPosition(pos);
        }
    }

    /**
     * 显示视图平移动画
     */
    public void show() {
        // Runs only when hidden: the content slides down from three quarters of the screen height
        // above over 500 ms while the backdrop fades in over 300 ms.
        if (mContentView.getVisibility() == GONE) {
            final int[] location = new int[2];
            mContentView.getLocationOnScreen(location);
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -(CommonUtil.getScreenHeight() * 3 / 4), 0.0f);
            mContentView.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            animation.setDuration(500);
            mContentView.startAnimation(animation);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
            alphaAnimation.setDuration(300);
            startAnimation(alphaAnimation);
        }
    }

    /**
     * 隐藏视图平移动画
     */
    public void hide() {
        // Runs only when visible: both views become GONE at once, and the 200 ms slide and fade
        // then play on the hidden views.
        if (mContentView.getVisibility() == VISIBLE) {
            int[] location = new int[2];
            mContentView.getLocationOnScreen(location);
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, (float) location[0], -(CommonUtil.getScreenHeight()));
            mContentView.setVisibility(View.GONE);
            setVisibility(View.GONE);
            animation.setDuration(200);
            mContentView.startAnimation(animation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0);
            alphaAnimation.setDuration(200);
            startAnimation(alphaAnimation);
        }
    }

    /**
     * 选中项目跳转
     */
    public void moveToSelected(final IndexTypeDetails.IndexTypeDetailInfos infos) {
        // This has the same effect as tapping a parent, without any listener callback. The caller
        // picked the selection, so no child stays highlighted from an earlier one.
        mCurrentChildId = null;
        setParentSelected(infos);
        setChildCate(infos);
    }

    /**
     * 初始化选中子项
     */
    public void initData(final String cateId) {
        // Needs the adapter and a non-empty id; the left highlight is set to cateId even when no
        // parent matches it.
        if (null == mLeftAdapter || TextUtils.isEmpty(cateId)) return;
        mLeftAdapter.setCurrentCateId(cateId);
        final IndexTypeDetails.IndexTypeDetailInfos infos = getInfoById(cateId);
        if (null != infos) {
            setParentSelected(infos);
            // The child list is built with the previous mCurrentChildId; the first child is chosen
            // afterwards and reported to the listener.
            setChildCate(infos);
            // 外部初始化选中项第一次需返回给监听器
            if (!RowGrouper.isEmpty(infos.getSecond_cat())) {
                final IndexTypeDetails.IndexTypeDetailInfo info = infos.getSecond_cat().get(0);
                mCurrentChildId = info.getId();
                mRightAdapter.setCurrentCateId(mCurrentChildId);
                if (null != mListener)
                    mListener.onSelectedResult(infos.getId(), infos.getTitle(), info.getId(), info.getTitle());
            }
        }
    }

    /**
     * 判断当前视图是否显示
     */
    public boolean isShowing() {
        // Reflects the content panel only, not the backdrop.
        return mContentView.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置是否父类需要加入'全部'
     */
    public void setParentAllItem(boolean parentAllItem) {
        // Reloads so that the "all" entry is added or removed; the adapter is told only when it is
        // turned on.
        isParentAllItem = parentAllItem;
        if (isParentAllItem) mLeftAdapter.setHasAll(true);
        getCategory();
    }

    /**
     * 设置当前需要显示优惠券标识
     */
    public void showCouponPic(boolean showCouponPic) {
        isCoupon = showCouponPic;
        // The adapter is told only when the flag is turned on.
        if (isCoupon) mLeftAdapter.showCouponPic(true);
    }

    /**
     * 设置选中回调监听器
     */
    public void setOnCateSelectedListener(OnCateSelectedListener l) {
        mListener = l;
    }

    /**
     * Also called when the "all" parent is tapped, with "all_type_goods" as both ids.
     */
    public interface OnCateSelectedListener {
        /**
         * 选中父类目和子类目返回
         *
         * @param parentId    父类ID
         * @param parentTitle 父类名称
         * @param childId     子类ID
         * @param childTitle  子类名称
         */
        void onSelectedResult(final String parentId, final String parentTitle, final String childId, final String childTitle);
    }
}
