/*
 * Hosts a tabbed pager of share-recommend pages under a collapsing app bar that has
 * pull-to-refresh. init makes one ShareRecommendItemFragment for each category read from stored
 * JSON, or from a built-in list, then attaches the pages to the pager and tab strip and sets up
 * the toolbar buttons. A pull gesture or a toolbar double tap expands the app bar and tells the
 * page at the pager's current index to refresh. A SwipeRefreshFinishEvent stops the refresh
 * spinner. The order of mTabItems matches the pager positions, which lets refreshCurrentItem index
 * into it directly.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ShareRecommendUtil;
import app.util.UserUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.ShareRecommendCategoryInfo;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.recommend.ShareRecommendSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Share Recommend Fragment
 */
public class ShareRecommendFragment extends Base2Fragment {
    @BindView(R.id.swipRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout mBarLayout;
    @BindView(R.id.share_recomment_tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.share_recommend_vp)
    public ViewPager mViewPager;
    @BindView(R.id.custom_toolbar_back_btn)
    public ImageButton customToolbarBackBtn;
    @BindView(R.id.custom_toolbar_title_text)
    public TextView customToolbarTitleText;
    @BindView(R.id.share_commodity_view_layout)
    public RelativeLayout shareCommodityViewLayout;
    @BindView(R.id.custom_toolbar_bbs_btn)
    public TextView customToolbarBbsBtn;
    // Tab items
    private final List<TabItem> mTabItems = new ArrayList<>();

    /**
     * Uses type 0, so the back button stays hidden.
     */
    public static ShareRecommendFragment getInstance() {
        return getInstance(0);
    }

    public static ShareRecommendFragment getInstance(int type) {
        ShareRecommendFragment fragment = new ShareRecommendFragment();
        Bundle args = new Bundle();
        args.putInt("share_recommend_type", type);    // 1 时显示返回按钮
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean hasToolBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_recommend;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_share_recommend_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setToolBarSmart();
        ShareRecommendUtil.deleteExpiredQrFiles();
        int type;
        // With no arguments, type falls back to 0, which behaves the same as getInstance().
        if (getArguments() != null) {
            type = getArguments().getInt("share_recommend_type");
        } else {
            type = 0;
        }
        customToolbarTitleText.setText(R.string.title_activity_share_recommend);
        // Only type 1 shows the back button, and tapping it calls self.finish(); any other type
        // leaves the button as the layout declares it.
        if (type == 1) {
            customToolbarBackBtn.setVisibility(View.VISIBLE);
            customToolbarBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    self.finish();
                }
            });
        }
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshCurrentItem();
            }
        });
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses
        // (for example -40). Pull-to-refresh is therefore enabled only when the header is fully
        // open.
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        // An empty or missing stored value falls back to the built-in JSON array of nine id/name
        // entries.
        String jsonString = PreferenceStore.getString("share_recommend_category_data", "");
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = "[{\"id\":0,\"name\":\"全部\"},{\"id\":1,\"name\":\"超值组合\"},{\"id\":2,\"name\":\"穿搭\"},{\"id\":3,\"name\":\"美食\"},{\"id\":4,\"name\":\"家居\"},{\"id\":5,\"name\":\"母婴\"},{\"id\":6,\"name\":\"美妆\"},{\"id\":7,\"name\":\"数码\"},{\"id\":8,\"name\":\"文体\"}]";
        }
        LogUtils.debug(TAG, "category json:" + jsonString);
        List<ShareRecommendCategoryInfo> categoryInfoList = JsonUtil.parseArray(ShareRecommendCategoryInfo[].class, jsonString);
        // Each category becomes one tab titled with its name, whose page is an item fragment built
        // from the category id, so the tab order follows the JSON array order.
        for (int i = 0; i < categoryInfoList.size(); i++) {
            mTabItems.add(new TabItem(categoryInfoList.get(i).getName(), ShareRecommendItemFragment.getInstance(categoryInfoList.get(i).getId())));
        }
        // With no categories the pager gets no adapter and only an error is logged;
        // refreshCurrentItem then does nothing because mTabItems is empty.
        if (!RowGrouper.isEmpty(mTabItems)) {
            mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mTabItems));
            // A limit of size minus 1 keeps every page alive from any position: with nine tabs the
            // limit is 8, so even from page 0 the last page (index 8) stays within range.
            mViewPager.setOffscreenPageLimit(mTabItems.size() - 1);
            mTabLayout.setViewPager(mViewPager);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            LogUtils.error(TAG, "没有数据");
        }
        // The extra toolbar button is visible only when the stored control_bbs_show value is
        // exactly 1; the default 0 and any other value hide it.
        if (PreferenceStore.getInt("control_bbs_show", 0) == 1) {
            customToolbarBbsBtn.setVisibility(View.VISIBLE);
        } else {
            customToolbarBbsBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 分享推荐-刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwipeRefreshFinishEvent event) {
        // The null check covers the event arriving while the view fields are unbound.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.custom_toolbar_left_btn, R.id.custom_toolbar_right_layout, R.id.custom_toolbar_bbs_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_toolbar_left_btn:
                StatisticsHelper.getInstance().onClickEvent(self, "xbtj_sharego");
                // A user with a token opens the share page in a web activity; otherwise the login
                // screen is started with request code 3004.
                if (UserUtil.hasToken()) {
                    WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share),
                            UrlConfig.getInstance().getShareHomeUrl());
                } else {
                    LoginActivity.start(self, 3004);
                }
                break;
            case R.id.custom_toolbar_right_layout:
                ShareRecommendSearchActivity.start(self);
                break;
        }
    }

    @Override
    public void onToolbarDoubleClick() {
        refreshCurrentItem();
    }

    /**
     * Expands the app bar first so the header is visible, then calls doRefresh on the current
     * tab's fragment. The cast holds because init puts only ShareRecommendItemFragment pages into
     * mTabItems. The null checks stop it from crashing when called while the views are unbound.
     */
    public void refreshCurrentItem() {
        if (mBarLayout != null) {
            mBarLayout.setExpanded(true);
        }
        if (mViewPager != null && !mTabItems.isEmpty()) {
            int index = mViewPager.getCurrentItem();
            ((ShareRecommendItemFragment) mTabItems.get(index).fragment).doRefresh();
        }
    }

    public RelativeLayout getShareCommodityViewLayout() {
        return shareCommodityViewLayout;
    }
}
