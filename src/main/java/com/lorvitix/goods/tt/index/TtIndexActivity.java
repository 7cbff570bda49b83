/*
 * Hosts the discount home screen. Two stored flags choose the layout mode and header background,
 * and the toolbar, nav bar and header are sized from them before the first request. refresh() is
 * the single load path for startup, retry and pull-to-refresh. Its callback sets up the bottom tip
 * bar, builds the category tabs and their fragments once, passes header data to the head view, and
 * posts the list items into the tab that was current when the request started. tabInfoList stays
 * null until the first successful response, and the failure path uses that to decide whether to
 * show the network error view.
 */
package com.lorvitix.goods.tt.index;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

import com.base.adapter.BaseAdapter;
import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.base.widget.NetworkBadView;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.JdIndexTabInfo;
import com.lorvitix.common.bean.TtIndexBean;
import com.lorvitix.common.bean.TtIndexData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.JdPddIndexNetworkBadView;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝特价版 首页
 */
public class TtIndexActivity extends ExtraListBaseActivity<ITtIndexContract.Presenter>
        implements ITtIndexContract.View {

    @BindView(R.id.index_head_view)
    public TtIndexHeadView indexHeadView;
    @BindView(R.id.index_sliding_tab_layout)
    public TabLayout indexSlidingTabLayout;
    @BindView(R.id.index_view_pager)
    public ViewPager indexViewPager;
    @BindView(R.id.index_nav_bar_view)
    public TtIndexNavBarView indexNavBarView;
    @BindView(R.id.index_bottom_tip_txt)
    public TextView indexBottomTipTxt;
    @BindView(R.id.index_app_bar_layout)
    public AppBarLayout indexAppBarLayout;
    @BindView(R.id.index_smart_refresh_layout)
    public SmartRefreshLayout indexSmartRefreshLayout;
    @BindView(R.id.index_bottom_tip_layout)
    public RelativeLayout indexBottomTipLayout;
    @BindView(R.id.index_tool_bar)
    public Toolbar indexToolBar;

    /**
     * Null until the first successful response, then one entry per category, pairing a
     * TtIndexFragment with its title and statistics key. Later refreshes reuse it instead of
     * rebuilding the pager.
     */
    private List<TabInfo> tabInfoList;
    /**
     * 1 when the stored "control_taote_search" flag is true, otherwise 0. It picks the 92dp or
     * 48dp nav bar height below.
     */
    private int mode; // 首页的显示模式
    /**
     * Stored "control_tt_head" value. 1 hides the header background image; any other value,
     * including the default 0, shows it.
     */
    private int head; // 首页顶部的bg

    @Override
    public ITtIndexContract.Presenter initPresenter() {
        return new TtIndexPresenter(this);
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tt_index;
    }

    @Override
    public NetworkBadView newNetworkBadView() {
        return new JdPddIndexNetworkBadView(self);
    }

    @Override
    public XListView getListView() {
        // The activity supplies no list or adapter of its own; its lists belong to the
        // TtIndexFragment tabs.
        return null;
    }

    /**
     * Used by TtIndexFragment.onTopListener to reset the collapsing app bar's offset.
     */
    public AppBarLayout getAppBarLayout() {
        return indexAppBarLayout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The status bar is transparent, so the toolbar is made taller by the status bar height.
        // For example, 48dp at density 3 is 144px; with a 72px status bar the height is 216px.
        indexToolBar.getLayoutParams().height = DensityUtil.dpToPx(48.0F) + DeviceUtil.getStatusBarHeight();
        // 版式初始化
        if (PreferenceStore.getBoolean("control_taote_search", false)) {
            mode = 1;
        } else {
            mode = 0;
        }
        indexNavBarView.setMode(mode);
        indexHeadView.setMode(mode);

        // 判断首页的样式类型
        head = PreferenceStore.getInt("control_tt_head", 0);
        // Only a value of exactly 1 hides the background image and tells the nav bar there is no
        // head background.
        if (head != 1) {
            indexHeadView.getIndexBgImg().setVisibility(View.VISIBLE);
            indexNavBarView.setHead(true);
        } else {
            indexHeadView.getIndexBgImg().setVisibility(View.GONE);
            indexNavBarView.setHead(false);
        }
        LogUtils.log(TAG, "getStatusBarHeight:" + DeviceUtil.getStatusBarHeight() + ",dp:" +
                DensityUtil.pxToDp(self, DeviceUtil.getStatusBarHeight()));
        // The nav bar height and the header's top margin use the same sum, so the header content
        // starts just below the nav bar. Mode 0 uses 48dp plus the status bar; mode 1 uses 92dp
        // plus the status bar.
        if (mode == 0) {
            indexNavBarView.getLayoutParams().height = DensityUtil.dpToPx(48.0F) + DeviceUtil.getStatusBarHeight();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DensityUtil.dpToPx(48.0F) + DeviceUtil.getStatusBarHeight(), 0, 0);
            indexHeadView.getIndexLayout().setLayoutParams(lp);
        } else {
            indexNavBarView.getLayoutParams().height = DensityUtil.dpToPx(92.0F) + DeviceUtil.getStatusBarHeight();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DensityUtil.dpToPx(92.0F) + DeviceUtil.getStatusBarHeight(), 0, 0);
            indexHeadView.getIndexLayout().setLayoutParams(lp);
        }

        // The loading view is shown before the first request. If that request fails,
        // onRequestFailed swaps it for the network error view because no tabs exist yet.
        showLoading();
        refresh();

        // Pull-to-refresh reruns the same refresh; onRequestDone ends the indicator.
        indexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public BaseAdapter getAdapter() {
        return null;
    }

    @Override
    public void onRetry() {
        showLoading();
        refresh();
    }

    /**
     * 刷新界面信息
     */
    private void refresh() {
        // Captured before the request, so the response fills the tab the user was on when it was
        // sent, even if the pager moves meanwhile.
        final int currentIndex = indexViewPager.getCurrentItem();
        // The page is reset to 1 so every refresh fetches the first page.
        presenter.setPage(1);
        presenter.list(new OnExtraListLoadedListener<TtIndexBean>(presenter) {
            @Override
            public void onRequestFailed() {
                super.onRequestFailed();
                // Once tabs exist, a failed refresh keeps the content already on screen instead of
                // replacing it with the error view.
                if (tabInfoList == null) {
                    showNetworkBad();
                }
            }

            @Override
            public void onRequestDone() {
                super.onRequestDone();
                indexSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void handleData(TtIndexBean ttIndexBean) {
                // The response can arrive after the activity has started finishing; views are left
                // untouched in that case.
                if (self != null && !self.isFinishing()) {
                    final TtIndexData data = ttIndexBean.getData();
                    // 底部栏数据
                    String btnText = data.getBtn_bottom();
                    // The tip bar shows only when the bottom text is non-empty and CommonUtil
                    // reports the target app installed; otherwise it is hidden, so a later refresh
                    // can also remove it.
                    if (!TextUtils.isEmpty(btnText) && CommonUtil.isTaobaoLiteInstalled(self)) {
                        final String btnUrl = data.getBtn_url();
                        // The text is parsed as HTML, so the server can send markup in it.
                        indexBottomTipTxt.setText(Html.fromHtml(btnText));
                        indexBottomTipLayout.setVisibility(View.VISIBLE);
                        indexBottomTipTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the URL captured from this response. Each refresh sets a
                                // new listener, so the latest URL wins.
                                BaiChuanHelper.getInstance().openLink(self, btnUrl);
                            }
                        });
                    } else {
                        indexBottomTipLayout.setVisibility(View.GONE);
                    }
                    // 分类Tab 只初始化一次
                    if (tabInfoList == null) {
                        tabInfoList = new ArrayList<>();
                        // 根据Tab数据进行Tab初始化
                        List<JdIndexTabInfo> catInfoList = data.getList_cat();
                        LogUtils.log(className, "catInfoList:" + JsonUtil.toJson(catInfoList));
                        int size = catInfoList.size();
                        // With no categories, no pager adapter is set and tabInfoList stays empty.
                        // Later refreshes then skip this block, and the final post is skipped as
                        // well.
                        if (size > 0) {
                            String[] titleList = new String[size];
                            for (int i = 0; i < size; i++) {
                                titleList[i] = "" + i;
                                // 获取分类信息
                                JdIndexTabInfo catInfo = catInfoList.get(i);
                                // 存储Tab信息
                                SortInfo sortInfo = new SortInfo();
                                sortInfo.setTitle(catInfo.getCat_name() + "");
                                sortInfo.setUmeng_key(catInfo.getYou_meng());

                                // 创建Fragment传递参数
                                FragmentParamBean bean = new FragmentParamBean(i, "" + i);
                                bean.setSort(catInfo.getCat_id());
                                // 创建Fragment
                                ExtraListBaseFragment f = BaseParamFragment.newFragment(
                                        TtIndexFragment.class, bean);
                                // 加入数据源
                                tabInfoList.add(new TabInfo(f, sortInfo));
                            }
                            // 顶部的栏目
                            indexHeadView.getIndexDividerView().setVisibility(View.VISIBLE);
                            // 设置viewpager缓存数量
                            if (size > 0) {
                                // Keeps every tab fragment alive instead of destroying off-screen
                                // ones. For example, 5 categories give a limit of 4, so all five
                                // stay created.
                                indexViewPager.setOffscreenPageLimit(size - 1);
                            }
                            LogUtils.log(className, "viewpager size:" + tabInfoList.size());
                            indexViewPager.setAdapter(new ViewPagerAdapter(
                                    getSupportFragmentManager(), tabInfoList));
                            // The tab strip is bound after the adapter is set, so it reads the
                            // pager's pages.
                            indexSlidingTabLayout.setViewPager(indexViewPager);
                            indexViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset,
                                                           int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    try {
                                        // Records a statistics event with the selected tab's key.
                                        StatisticsHelper.getInstance().onEvent(
                                                tabInfoList.get(position).getSort_info()
                                                        .getUmeng_key());
                                        BaseParamFragment currentFragment =
                                                tabInfoList
                                                        .get(position)
                                                        .getFragment();
                                        // 判断是否需要滚回最顶部
                                        if (!indexNavBarView.isTabTop()) {
                                            if (currentFragment instanceof ExtraListBaseFragment) {
                                                ((ExtraListBaseFragment) currentFragment).goTopListView();
                                            }
                                        }
                                        // Points the activity presenter at the selected tab's
                                        // category, so the next activity-level request carries it.
                                        getPresenter()
                                                .setSort(currentFragment.getParamBean().getSort());
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                        }
                        // 只有一个分类时隐藏Tab
                        if (tabInfoList.size() > 1) {
                            indexSlidingTabLayout.setVisibility(View.VISIBLE);
                            // head为1时 调整Toolbar的高度
                            if (head == 1) {
                                if (mode == 1) {
                                    // 如果模块一和模块二没有数据 则吧bg放大一些 否则那bg显示一点点
                                    if (RowGrouper.isEmpty(data.getList_nav()) && RowGrouper
                                            .isEmpty(data.getList_banner())) {
                                        indexToolBar.getLayoutParams().height = (int) getResources().
                                                getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight() + DensityUtil.dpToPx(48.0F);
                                    } else {
                                        indexToolBar.getLayoutParams().height = (int) getResources().
                                                getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();
                                    }
                                } else {
                                    // 否则也让bg显示的少一些
                                    indexToolBar.getLayoutParams().height = (int) getResources().
                                            getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();
                                }
                            }
                        } else {
                            indexSlidingTabLayout.setVisibility(View.GONE);
                        }
                    }
                    // 上部的头部导航栏的处理
                    indexHeadView.setData(data, tabInfoList);

                    // 当前Fragment加载数据
                    if (tabInfoList.size() > 0) indexViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cast holds because every tab built above creates a
                            // TtIndexFragment.
                            final TtIndexFragment f = (TtIndexFragment) tabInfoList
                                    .get(currentIndex).getFragment();
                            f.loadData(data.getList());
                            // Any more value other than 1 means there are no further pages, so
                            // load-more is closed on that tab's list.
                            if (data.getMore() != 1) {
                                f.getListView().loadMoreFinish();
                            }
                        }
                    });
                }
            }
        });
    }

}
