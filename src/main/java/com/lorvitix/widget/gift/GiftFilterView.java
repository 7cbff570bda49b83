/*
 * Builds a drop-down filter bar with four tabs, numbered 0 to 3 for group, age, scene and price.
 * Their selections cascade: choosing a group reloads its ages, choosing an age reloads its scenes,
 * and choosing a scene re-reads the price list from preferences. Tapping a tab header highlights
 * it and slides a panel down. Tab 0 shows two category lists, and the other tabs share one grid
 * whose adapter is swapped per tab. Closing through hide() reports the four current selections,
 * plus the ViewPager page, to the registered listener. The click handlers, the init methods and
 * the panel height all share currentTabPosition and the mCurrent* fields.
 */
package com.lorvitix.widget.gift;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftAgeAdapter;
import com.lorvitix.adapter.GiftCateChildAdapter;
import com.lorvitix.adapter.GiftCateParentAdapter;
import com.lorvitix.adapter.GiftPriceAdapter;
import com.lorvitix.adapter.GiftScenesAdapter;
import com.lorvitix.entity.GiftAgeInfo;
import com.lorvitix.entity.GiftCateMenu;
import com.lorvitix.entity.GiftGroupInfo;
import com.lorvitix.entity.GiftPriceInfo;
import com.lorvitix.entity.GiftScenesInfo;
import com.lorvitix.event.GiftFilterEvent;
import com.lorvitix.helper.GiftDataManager;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel slides in and out with ObjectAnimator on translationY, which needs this API level.
 */
@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public class GiftFilterView extends FrameLayout {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Optional. While it is null, callback() reports page 0. Setting it through setViewPager also
     * attaches the listener that shows or hides the price tab.
     */
    private ViewPager mViewPager;
    @BindView(R.id.gift_filter_cate_show_view)
    View mCateShowView;
    @BindView(R.id.gift_filter_group_title_text)
    TextView mGroupTitleText;
    @BindView(R.id.gift_filter_group_arrow_img)
    ImageView mGroupArrowImg;
    @BindView(R.id.gift_filter_age_title_text)
    TextView mAgeTitleText;
    @BindView(R.id.gift_filter_age_arrow_img)
    ImageView mAgeArrowImg;
    @BindView(R.id.gift_filter_scene_title_text)
    TextView mSceneTitleText;
    @BindView(R.id.gift_filter_scene_arrow_img)
    ImageView mSceneArrowImg;
    @BindView(R.id.gift_filter_price_view)
    View mPriceView;
    @BindView(R.id.gift_filter_price_title_text)
    TextView mPriceTitleText;
    @BindView(R.id.gift_filter_price_arrow_img)
    ImageView mPriceArrowImg;
    /**
     * False only while the ViewPager is on page 1. It decides whether the price header is visible.
     */
    private boolean isShowPriceFilter = true;
    @BindView(R.id.gift_filter_grid_view)
    GridView mGridView;
    @BindView(R.id.gift_filter_mask_bg)
    View mMaskBg;
    @BindView(R.id.gift_filter_show_view)
    View mShowView;
    @BindView(R.id.gift_filter_left_list_view)
    ListView mLeftListView;
    @BindView(R.id.gift_filter_right_list_view)
    ListView mRightListView;
    private GiftCateParentAdapter mParentAdapter;
    private GiftCateChildAdapter mChildAdapter;
    /**
     * The age, scene and price adapters are replaced whenever their data is reloaded. The grid
     * only receives the new instance the next time onClick opens that tab.
     */
    private GiftAgeAdapter mAgeAdapter;
    private GiftScenesAdapter mScenesAdapter;
    private GiftPriceAdapter mPriceAdapter;
    /**
     * True from show() until hide(). onClick and onPageSelected use it to decide whether to close
     * instead of open.
     */
    private boolean isShowing = false;
    /**
     * Values are 0 group, 1 age, 2 scene and 3 price. The grid click handler and getPanelHeight
     * also branch on it, and hide() sets it back to 0.
     */
    private int currentTabPosition = 0;//记录当前tab状态,默认是对象tab
    /**
     * Copies of the current group's ages and the current age's scenes. Their sizes set the panel
     * height for tabs 1 and 2.
     */
    private List<GiftAgeInfo> mAgeLists = new ArrayList<>();
    private List<GiftScenesInfo> mScenesLists = new ArrayList<>();
    /**
     * Reassigned rather than refilled by initPrice. For that reason initPrice and getPanelHeight
     * test it for null before use.
     */
    private List<GiftPriceInfo> mPriceLists = new ArrayList<>();
    private OnFilterSelectedListener listener;
    /**
     * The four current selections, copied into every GiftFilterEvent by callback().
     */
    private GiftGroupInfo mCurrentGroupInfo;
    private GiftAgeInfo mCurrentAgeInfo;
    private GiftScenesInfo mCurrentSceneInfo;
    private GiftPriceInfo mCurrentPriceInfo;

    /**
     * Every constructor ends in init(), so the layout and the default selections exist however the
     * view is created.
     */
    public GiftFilterView(@NonNull Context context) {
        super(context);
        init();
    }

    public GiftFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout directly to this FrameLayout, and
        // ButterKnife then fills the @BindView fields from it.
        View content = View.inflate(getContext(), R.layout.view_gift_filter, this);
        ButterKnife.bind(this, content);
        // The mask and the panel stay hidden until a tab header is tapped.
        mMaskBg.setVisibility(View.GONE);
        mShowView.setVisibility(View.GONE);
        // Returning true consumes every touch on the open panel, so touches do not reach views
        // layered behind it.
        mShowView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The position indexes the list of whichever grid tab is open. Each branch stores the
        // choice, updates the header, marks the adapter and reloads the levels below. hide() then
        // reports the result.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tab 0 is served by the two list views, not the grid, so a grid click there only
                // logs.
                if (currentTabPosition == 0) {
                    LogUtils.e(TAG, "不存在!!!!!!!!");
                } else if (currentTabPosition == 1) {
                    mCurrentAgeInfo = mAgeLists.get(position);
                    mAgeTitleText.setText("" + mCurrentAgeInfo.getTitle());
                    // A title of 全部 makes the header show the tab's own label, so the header reads
                    // as unfiltered.
                    if (mCurrentAgeInfo.getTitle().equals("全部")) {
                        mAgeTitleText.setText("年龄");
                    }
                    mAgeAdapter.setCurrentItem(position);
                    initScenesData();//当年龄tab发生变化,刷新场景tab别的数据
                } else if (currentTabPosition == 2) {
                    // The position indexes the current age's scene list, whose entries
                    // mScenesLists copies.
                    mCurrentSceneInfo = mCurrentAgeInfo.getScenes().get(position);
                    mSceneTitleText.setText("" + mCurrentSceneInfo.getTitle());
                    if (mCurrentSceneInfo.getTitle().equals("全部")) {
                        mSceneTitleText.setText("场景");
                    }
                    mScenesAdapter.setCurrentItem(position);
                    // Picking a scene resets the price selection to the first stored entry.
                    initPrice();
                } else if (currentTabPosition == 3) {
                    mCurrentPriceInfo = mPriceLists.get(position);
                    mPriceTitleText.setText("" + mCurrentPriceInfo.getTitle());
                    if (mCurrentPriceInfo.getTitle().equals("全部")) {
                        mPriceTitleText.setText("价格");
                    }
                    mPriceAdapter.setCurrentItem(position);
                }
                hide();
            }
        });

        // The order matters: each call reads the selection the previous one set. Since initAgeData
        // already calls initScenesData, which calls initPrice, the last two lines repeat that
        // loading.
        initCateData();
        initAgeData();
        initScenesData();
        initPrice();
    }

    /**
     * 初始化最顶级tab
     */
    public void initGroup(int groupId) {
        // Only the first group whose id matches is used. The left list returns to its first entry,
        // and the right list is rebuilt from all groups so the match can be highlighted and
        // scrolled to. With no match, nothing changes and no callback fires.
        List<GiftGroupInfo> groupLists = GiftDataManager.getInstance().getGroups();
        if (ListUtils.isEmpty(groupLists)) return;
        for (int i = 0; i < groupLists.size(); i++) {
            GiftGroupInfo tempInfo = groupLists.get(i);
            if (tempInfo.getId() == groupId) {
                mCurrentGroupInfo = tempInfo;
                //选中
                mParentAdapter.setCurrentItem(0);
                mChildAdapter = new GiftCateChildAdapter(groupLists);
                mRightListView.setAdapter(mChildAdapter);
                mChildAdapter.setCurrentItem(mCurrentGroupInfo);
                mRightListView.setSelection(mChildAdapter.getCurrentItemPosition());
                //改变tab的文字
                String title = mCurrentGroupInfo.getTitle();
                mGroupTitleText.setText("" + title);
                if (title.equals("全部")) {
                    mGroupTitleText.setText("对象");
                }
                initAgeData();//当对象tab发生变化,刷新年龄tab别的数据
                // The panel is not closed here, so the listener is notified directly rather than
                // through hide().
                callback();
                break;
            }
        }
    }

    /**
     * 初始化第三级tab
     */
    public void initScenes(int sceneId) {
        //要选择第三级级,只能自动选中第二级的第一个
        List<GiftGroupInfo> groupLists = GiftDataManager.getInstance().getGroups();
        if (ListUtils.isEmpty(groupLists)) return;
        // To reach a scene, the first group and its first age are selected before the scene
        // search.
        mCurrentGroupInfo = groupLists.get(0);
        //选中
        mParentAdapter.setCurrentItem(0);
        mChildAdapter = new GiftCateChildAdapter(groupLists);
        mRightListView.setAdapter(mChildAdapter);
        mChildAdapter.setCurrentItem(mCurrentGroupInfo);
        mRightListView.setSelection(mChildAdapter.getCurrentItemPosition());
        //改变tab的文字
        String title = mCurrentGroupInfo.getTitle();
        mGroupTitleText.setText("" + title);
        if (title.equals("全部")) {
            mGroupTitleText.setText("对象");
        }

        if (mCurrentGroupInfo == null) return;
        List<GiftAgeInfo> ageLists = mCurrentGroupInfo.getAge();
        if (ListUtils.isEmpty(ageLists)) return;
        mAgeLists.clear();
        mAgeLists.addAll(ageLists);
        //初始化选中年龄
        mCurrentAgeInfo = mAgeLists.get(0);
        String ageName = mCurrentAgeInfo.getTitle();
        mAgeTitleText.setText("" + ageName);
        mAgeAdapter.setCurrentItem(0);
        if (ageName.equals("全部")) {
            mAgeTitleText.setText("年龄");
        }

        if (mCurrentAgeInfo == null) return;
        List<GiftScenesInfo> scenesLists = mCurrentAgeInfo.getScenes();
        if (ListUtils.isEmpty(scenesLists)) return;
        mScenesLists.clear();
        mScenesLists.addAll(scenesLists);
        //初始化选中场景
        int size = scenesLists.size();
        // Each scene whose id equals sceneId becomes the selection and fires a callback. If none
        // matches, the scene chosen before stays.
        for (int i = 0; i < size; i++) {
            GiftScenesInfo tempInfo = mScenesLists.get(i);
            if (null != tempInfo && sceneId == tempInfo.getId()) {
                mCurrentSceneInfo = mScenesLists.get(i);
                String sceneTitle = mCurrentSceneInfo.getTitle();
                mSceneTitleText.setText("" + sceneTitle);
                mScenesAdapter.setCurrentItem(i);
                callback();
            }
        }
    }

    /**
     * 初始化全部tab下拉框的数据
     */
    private void initCateData() {
        // The left column has three fixed categories: all, women and men. Each has a normal and a
        // selected icon.
        List<GiftCateMenu> lists = new ArrayList<>();
        lists.add(new GiftCateMenu("全部", R.drawable.gift_cate_all_normal, R.drawable.gift_cate_all_selected));
        lists.add(new GiftCateMenu("女性", R.drawable.gift_cate_woman_normal, R.drawable.gift_cate_woman_selected));
        lists.add(new GiftCateMenu("男性", R.drawable.gift_cate_man_normal, R.drawable.gift_cate_man_selected));
        mParentAdapter = new GiftCateParentAdapter(lists);
        mLeftListView.setAdapter(mParentAdapter);
        // Tapping a category only refills the right list from GiftDataManager. No selection
        // changes and nothing is reported until a right-list item is tapped.
        mLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mParentAdapter.setCurrentItem(position);
                List<GiftGroupInfo> groupInfos = new ArrayList<>();
                if (position == 0) {// 全部
                    groupInfos.addAll(GiftDataManager.getInstance().getGroups());
                } else if (1 == position) {//女
                    groupInfos.addAll(GiftDataManager.getInstance().getWomanGroups(false));
                } else {//男
                    // Any position other than 0 and 1 falls into the men branch.
                    groupInfos.addAll(GiftDataManager.getInstance().getGroupsByType(false));
                }
                mChildAdapter = new GiftCateChildAdapter(groupInfos);
                mRightListView.setAdapter(mChildAdapter);
            }
        });

        // Initially the right list shows all groups with the first highlighted. That group, its
        // first age and that age's first scene become the starting selections.
        List<GiftGroupInfo> groupInfos = GiftDataManager.getInstance().getGroups();
        mChildAdapter = new GiftCateChildAdapter(groupInfos);
        mRightListView.setAdapter(mChildAdapter);
        mChildAdapter.setCurrentItem(0);
        mRightListView.setSelection(mChildAdapter.getCurrentItemPosition());
        mCurrentGroupInfo = groupInfos.get(0);
        mCurrentAgeInfo = mCurrentGroupInfo.getAge().get(0);
        mCurrentSceneInfo = mCurrentAgeInfo.getScenes().get(0);
        mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mChildAdapter.setCurrentItem(position);
                // The group comes from whichever list the left column last loaded, not necessarily
                // from all groups.
                mCurrentGroupInfo = mChildAdapter.getItem(position);
                //改变tab的文字
                String title = mCurrentGroupInfo.getTitle();
                mGroupTitleText.setText("" + title);
                if (title.equals("全部")) {
                    mGroupTitleText.setText("对象");
                }
                initAgeData();//当对象tab发生变化,刷新年龄tab别的数据
                // Closing through hide() reports the new group together with the ages and scenes
                // reset below it.
                hide();
            }
        });
    }

    /**
     * 初始化年龄tab下拉框的数据
     */
    private void initAgeData() {
        // A missing group or an empty age list returns early. mAgeLists and every lower selection
        // then keep their earlier values.
        if (mCurrentGroupInfo == null) return;
        List<GiftAgeInfo> ageLists = mCurrentGroupInfo.getAge();
        if (ListUtils.isEmpty(ageLists)) return;
        mAgeLists.clear();
        mAgeLists.addAll(ageLists);
        mAgeAdapter = new GiftAgeAdapter(mAgeLists);
        //初始化选中年龄
        mCurrentAgeInfo = mAgeLists.get(0);
        String ageName = mCurrentAgeInfo.getTitle();
        mAgeTitleText.setText("" + ageName);
        mAgeAdapter.setCurrentItem(0);
        if (ageName.equals("全部")) {
            mAgeTitleText.setText("年龄");
        }
        initScenesData();//当年龄tab发生变化,刷新场景tab别的数据
    }

    /**
     * 初始化场景tab下拉框的数据
     */
    private void initScenesData() {
        // A missing age or an empty scene list returns early and keeps the previous scenes and
        // price.
        if (mCurrentAgeInfo == null) return;
        List<GiftScenesInfo> scenesLists = mCurrentAgeInfo.getScenes();
        if (ListUtils.isEmpty(scenesLists)) return;
        mScenesLists.clear();
        mScenesLists.addAll(scenesLists);
        mScenesAdapter = new GiftScenesAdapter(mScenesLists);
        //初始化选中场景
        mCurrentSceneInfo = mScenesLists.get(0);
        String sceneName = mCurrentSceneInfo.getTitle();
        mSceneTitleText.setText("" + sceneName);
        mScenesAdapter.setCurrentItem(0);

        if (sceneName.equals("全部")) {
            mSceneTitleText.setText("场景");
        }
        initPrice();
    }

    /**
     * 从本地缓存读取价格tab下拉框的数据
     */
    private void initPrice() {
        // The price list is parsed from the JSON array stored under gift_filter_price_info each
        // time this runs. The empty string is the fallback when nothing is stored.
        mPriceLists = JsonUtil.parseArray(GiftPriceInfo[].class, PreferenceStore.getString("gift_filter_price_info", ""));
        // If the stored list is null or empty, the earlier price selection is kept. The title
        // lines below are skipped while no price has been selected yet.
        if (null != mPriceLists && mPriceLists.size() > 0) {
            mCurrentPriceInfo = mPriceLists.get(0);
        }
        if (null != mCurrentPriceInfo) {
            mPriceTitleText.setText("" + mCurrentPriceInfo.getTitle());
            String sceneName = mCurrentPriceInfo.getTitle();
            if (sceneName.equals("全部")) {
                mPriceTitleText.setText("价格");
            }
        }
        // The adapter is built even when the list is null or empty. In that case the price grid
        // has no rows.
        mPriceAdapter = new GiftPriceAdapter(mPriceLists);
    }

    /**
     * Tapping the mask, the panel or the bottom view closes the panel and reports the selections.
     */
    @OnClick({R.id.gift_filter_show_view, R.id.gift_filter_mask_bg, R.id.gift_filter_bottom_view})
    void onHideClick() {
        hide();
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        // Only onPageSelected acts. The scroll callbacks are left empty.
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 hides the price header, and every other page shows it.
                isShowPriceFilter = 1 != position;
                mPriceView.setVisibility(!isShowPriceFilter ? View.GONE : View.VISIBLE);
                // If the panel was open, hide() reports once and the callback() below reports
                // again. Otherwise only the callback() below reports.
                if (isShowing) {
                    hide();
                }
                callback();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 点击按钮,显示/隐藏tab的点击事件
     */
    @OnClick({R.id.gift_filter_group_view, R.id.gift_filter_age_view, R.id.gift_filter_scene_view, R.id.gift_filter_price_view})
    public void onClick(View view) {
        // Tapping the header of the tab that is already open closes it. Any other tap switches
        // currentTabPosition, gives the grid that tab's adapter and opens the panel.
        switch (view.getId()) {
            case R.id.gift_filter_group_view:
                if (isShowing && currentTabPosition == 0) {
                    hide();
                    return;
                } else {
                    currentTabPosition = 0;
                }
                break;
            case R.id.gift_filter_age_view:
                if (isShowing && currentTabPosition == 1) {
                    hide();
                    return;
                } else {
                    currentTabPosition = 1;
                    mGridView.setAdapter(mAgeAdapter);
                }
                break;
            case R.id.gift_filter_scene_view:
                if (isShowing && currentTabPosition == 2) {
                    hide();
                    return;
                } else {
                    currentTabPosition = 2;
                    mGridView.setAdapter(mScenesAdapter);
                }
                break;
            case R.id.gift_filter_price_view:
                if (isShowing && currentTabPosition == 3) {
                    hide();
                    return;
                } else {
                    currentTabPosition = 3;
                    mGridView.setAdapter(mPriceAdapter);
                }
                break;
        }

        // Only tab 0 uses the two-column category view. The grid is hidden while that view shows,
        // and shown for the others.
        if (currentTabPosition == 0) {
            mCateShowView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        } else {
            mCateShowView.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
        }
        show(currentTabPosition);
    }

    public void resetFilterStatus() {

        // Every header goes back to the default color and a down arrow. show() then highlights
        // only the active one.
        mGroupTitleText.setTextColor(getResources().getColor(R.color.gift_filter_color));
        mGroupArrowImg.setImageResource(R.drawable.triangle_down_arrow);

        mAgeTitleText.setTextColor(getResources().getColor(R.color.gift_filter_color));
        mAgeArrowImg.setImageResource(R.drawable.triangle_down_arrow);

        mSceneTitleText.setTextColor(getResources().getColor(R.color.gift_filter_color));
        mSceneArrowImg.setImageResource(R.drawable.triangle_down_arrow);

        mPriceTitleText.setTextColor(getResources().getColor(R.color.gift_filter_color));
        mPriceArrowImg.setImageResource(R.drawable.triangle_down_arrow);
    }

    /**
     * 显示
     */
    private void show(int tab) {
        // All headers are reset first, so exactly one tab shows the red text and up arrow.
        resetFilterStatus();
        if (tab == 0) {//对象
            mGroupTitleText.setTextColor(Color.RED);
            mGroupArrowImg.setImageResource(R.drawable.up_red_arrow);
        } else if (tab == 1) {//年龄
            mAgeTitleText.setTextColor(Color.RED);
            mAgeArrowImg.setImageResource(R.drawable.up_red_arrow);
        } else if (tab == 2) {//场景
            mSceneTitleText.setTextColor(Color.RED);
            mSceneArrowImg.setImageResource(R.drawable.up_red_arrow);
        } else if (tab == 3) {
            mPriceTitleText.setTextColor(Color.RED);
            mPriceArrowImg.setImageResource(R.drawable.up_red_arrow);
        }

        isShowing = true;
        mMaskBg.setVisibility(VISIBLE);
        mShowView.setVisibility(VISIBLE);
        // The panel has just become visible. The animation starts on its next layout pass, and the
        // listener removes itself so it runs once per show. Before Jelly Bean only the older
        // remove method exists.
        mShowView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mShowView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mShowView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The panel slides down from one panel height above to its resting place in 200
                // ms. For example, an age tab with 4 entries starts 160 dp above.
                final ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mShowView, "translationY", -getPanelHeight(), 0);
                translationYAnimator.setDuration(200);
                translationYAnimator.start();
            }
        });
    }

    /**
     * event.currentTabPosition carries the ViewPager page, not this view's tab index. It is 0
     * while no ViewPager is set.
     */
    private void callback() {
        if (listener != null) {
            GiftFilterEvent event = new GiftFilterEvent();
            if (mViewPager != null) {
                event.currentTabPosition = mViewPager.getCurrentItem();
            } else {
                event.currentTabPosition = 0;
            }
            event.groupInfo = mCurrentGroupInfo;
            event.ageInfo = mCurrentAgeInfo;
            event.sceneInfo = mCurrentSceneInfo;
            event.priceInfo = mCurrentPriceInfo;
            listener.onFilterSelected(event);
        }
    }

    /**
     * 隐藏
     */
    private void hide() {
        // Reporting first means the listener sees the selections before any state is reset.
        callback();
        isShowing = false;
        resetFilterStatus();
        // The mask and panel are hidden at once. The 400 ms slide upward uses the height of the
        // tab being closed, because currentTabPosition is reset only afterwards.
        mMaskBg.setVisibility(GONE);
        mShowView.setVisibility(GONE);

        final ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mShowView, "translationY", 0, -getPanelHeight());
        translationYAnimator.setDuration(400);
        translationYAnimator.start();
        currentTabPosition = 0;
    }

    /**
     * 获取当前tab下拉面板的高度
     */
    private int getPanelHeight() {
        // Tab 0 always uses 320 dp. Tabs 1 to 3 use 40 dp per entry, so 5 scenes give 200 dp. Tab
        // 3 gives 0 while mPriceLists is null, as does any other value.
        return currentTabPosition == 0 ? DensityUtil.dp2px(320.0F) :
                currentTabPosition == 1 ? mAgeLists.size() * DensityUtil.dp2px(40.0F) :
                        currentTabPosition == 2 ? mScenesLists.size() * DensityUtil.dp2px(40.0F) :
                                currentTabPosition == 3 && mPriceLists != null ? mPriceLists.size() * DensityUtil.dp2px(40.0F) : 0;
    }

    /**
     * Receives the current group, age, scene and price every time the selection is reported.
     */
    public interface OnFilterSelectedListener {
        /**
         * 筛选发生变化的回调事件
         */
        void onFilterSelected(GiftFilterEvent event);
    }


}
