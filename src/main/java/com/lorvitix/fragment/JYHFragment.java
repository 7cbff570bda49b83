/*
 * Builds a tabbed deals screen whose tab list comes from a JSON category list kept in preferences,
 * or a built-in default when none is stored. Each category becomes a child JYHItemFragment page in
 * a ViewPager tied to a tab strip. Pull-to-refresh, a toolbar double-click, a login success and a
 * matching go-to-top event all lead to refreshCurrentItem, and a SwipeRefreshFinishEvent stops the
 * refresh spinner. When onPauseBySelf is set, onPause uses the time since the last onResume and a
 * flag set by JYHPageEvent to decide whether to report a daily browsing task.
 */
package com.lorvitix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.MemoryUtil;
import app.util.PreferenceStore;
import app.util.RowGrouper;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.ActivityParamDetail;
import com.lorvitix.entity.JYHOrderDetail;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.GotoTopEvent;
import com.lorvitix.event.JYHPageEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.StringEvent;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.ui.activity.jyh.SearchJYHActivity;
import com.lorvitix.ui.fragment.Base2Fragment;
import com.lorvitix.ui.fragment.JYHItemFragment;
import com.lorvitix.widget.TabLayout;
import com.lorvitix.widget.jyh.JYHHeadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 聚优惠Fragment
 */
public class JYHFragment extends Base2Fragment {

    /**
     * Categories parsed in init; the field is replaced by the parsed list, so this empty list
     * stays only if parsing returns null.
     */
    private List<JYHOrderDetail.JYHOrderDetailInfos> mItems = new ArrayList<>();

    @BindView(R.id.swipRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.appBarLayout)
    public AppBarLayout mBarLayout;

    @BindView(R.id.jyhHeadView)
    public JYHHeadView mHeadView;

    @BindView(R.id.jyh_tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.jyh_vp)
    public ViewPager mViewPager;

    @BindView(R.id.custom_toolbar_back_btn)
    public ImageButton backBtn;

    /**
     * Set by JYHPageEvent and not reset in this class; it is one of the two conditions onPause
     * checks before reporting the browsing task.
     */
    private boolean isLoadThreePage = false;
    /**
     * Wall-clock millis stamped in each onResume, so onPause measures only the latest visible
     * span.
     */
    private long startTime;
    /**
     * Gates the timing check in onPause; init turns it on for type 1, or callers can set it
     * through the setter.
     */
    private boolean onPauseBySelf = false;

    private final List<TabItem> mTabItems = new ArrayList<>();
    private final ActivityParamDetail mActivityParamDetail = new ActivityParamDetail();
    /**
     * Read from the "jyh_type" argument; 0 when there are no arguments, and 1 shows a back button
     * that finishes the host screen.
     */
    private int type = 0;


    /**
     * Stores type under "jyh_type", the same key init reads back.
     */
    public static JYHFragment newInstance(int type) {
        JYHFragment fragment = new JYHFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("jyh_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnPauseBySelf(boolean onPauseBySelf) {
        this.onPauseBySelf = onPauseBySelf;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jyh;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setToolBarSmart();

        if (getArguments() != null) {
            type = getArguments().getInt("jyh_type");
        }

        // Type 1 is a standalone screen, so it gets its own back button and measures its own
        // visible time.
        if (type == 1) {
            setOnPauseBySelf(true);
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    self.finish();
                }
            });
        }

        // Together with the offset listener below, refresh can start only while the app bar is
        // fully expanded, when verticalOffset is 0; any collapse gives a negative offset and
        // disables it.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshCurrentItem();
            }
        });

        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        // An empty or missing preference falls back to the default category JSON below.
        String preString = PreferenceStore.getString("jyh_classify", "");
        if (TextUtils.isEmpty(preString)) {
            preString = "{\"list\":[{\"cname\":\"推荐\",\"id\":0},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/e950146ee71980807614b2e7b6b07e46.png\",\"cname\":\"商品爆料\",\"id\":1},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/d393536a13c233eb383f90e9795e6ff6.png\",\"cname\":\"红包福利\",\"id\":14},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/6dc331d158d82c2c4b9e656c6bb098a0.png\",\"cname\":\"淘宝活动\",\"id\":15},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/78cc68b27b2de144ff16c956c5cc1755.png\",\"cname\":\"视频会员\",\"id\":16},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/c298f2cfde154e7316d12c47b5f297ce.png\",\"cname\":\"美食外卖\",\"id\":17},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/0d2e0e7ca1a56acb1dbd26ef5d1f8c7d.png\",\"cname\":\"电影演出\",\"id\":18},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/f67098c7fe3c45b58cf132d22363b040.png\",\"cname\":\"出行优惠\",\"id\":19},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/c08e2fd793d9c34fa07a15f142b8a743.png\",\"cname\":\"精选商城\",\"id\":20},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/2a5b63e6f6dcf57bfa7419b07f15d854.png\",\"cname\":\"品牌店铺\",\"id\":21},{\"cicon\":\"https://img.example/s1/jyh/classify/20190722/f04d9748ac10bcc744648ced6ac59ff6.png\",\"cname\":\"其他\",\"id\":22}]}";
        }
        LogUtils.d(TAG, "jyh cate json:" + preString);
        // Each parsed entry becomes a tab titled by its cname, with a page built from its id, in
        // list order.
        JYHOrderDetail tempData = JsonUtil.parseObject(JYHOrderDetail.class, preString);
        if (tempData != null) {
            mItems = tempData.getList();
            if (!RowGrouper.isEmpty(mItems)) {
                for (int i = 0; i < mItems.size(); i++) {
                    mTabItems.add(new TabItem(mItems.get(i).getCname(), JYHItemFragment.newInstance(mItems.get(i).getId())));
                }
            }
        }
        // With no tabs the pager never gets an adapter, and refreshCurrentItem then skips the page
        // refresh because mTabItems is empty.
        if (RowGrouper.isEmpty(mTabItems)) {
            LogUtils.e(TAG, "没有数据");
            return;
        }
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mTabItems));
        // A limit of one less than the tab count keeps every page alive. For example, 5 tabs give
        // a limit of 4, so switching tabs never recreates a page.
        mViewPager.setOffscreenPageLimit(mTabItems.size()-1);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change posts the "hide_share_and_fav" string event.
                EventBus.getDefault().post(new StringEvent("hide_share_and_fav"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Receiving this event is what marks three pages as browsed for the onPause check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JYHPageEvent event) {
        isLoadThreePage = true;
        LogUtils.d(TAG, "浏览满三页------------");
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The header is reset with null data on lazy load and again on each refresh.
        mHeadView.setData(null);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (onPauseBySelf) {
            // Integer division truncates to whole seconds. For example, 15999 ms gives 15 and
            // qualifies, while 14999 ms gives 14 and does not.
            long duration = (System.currentTimeMillis() - startTime) / 1000;
            LogUtils.d(TAG, "onPause 聚优惠首页浏览时间" + duration + "秒");
            // Both conditions must hold: the three-page event arrived at some point, and this
            // visit lasted at least 15 seconds.
            if (isLoadThreePage && duration >= 15) {
                DailyTaskHelper.getInstance().onDealsBrowsed();
            }
        }else{
            LogUtils.d(TAG, "onPause被父类调用");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        LogUtils.d(TAG, "onResume被调用");
    }

    @OnClick(R.id.toolbar_jyh_search_btn)
    public void searchClick() {
        SearchJYHActivity.start(self);
    }

    @Override
    public void onToolbarDoubleClick() {
        refreshCurrentItem();
    }

    /**
     * Expands the app bar, asks the visible page to reload, then resets the header.
     */
    public void refreshCurrentItem() {
        if (mBarLayout != null) {
            mBarLayout.setExpanded(true);
        }
        if (mViewPager != null && !mTabItems.isEmpty()) {
            // The cast holds because init builds every tab with a JYHItemFragment page.
            int currentItem = mViewPager.getCurrentItem();
            ((JYHItemFragment) mTabItems.get(currentItem).fragment).doRefresh();
        }
        mHeadView.setData(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwipeRefreshFinishEvent event) {
        // Bound views are nulled on unbind, so a late event is ignored.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        refreshCurrentItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoTopEvent event) {
        // Prefixing "" turns a null flag into the string "null", so a null flag compares as
        // unequal instead of throwing.
        if ("jyh_goto_top".equals("" + event.getFlag())) {
            refreshCurrentItem();
        }
    }

    @Override
    public boolean hasToolBar() {
        return true;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_jyh_toolbar_layout;
    }

    @Override
    public boolean isHardwareAccelerated() {
        // Hardware acceleration is requested only on high-memory devices.
        return MemoryUtil.isHighMemoryDevice(self);
    }
}
