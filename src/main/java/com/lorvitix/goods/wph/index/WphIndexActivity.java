/*
 * Hosts the wph index screen: a header, a bottom tip, a tab strip and a ViewPager with one
 * WphIndexFragment per category. refresh asks the presenter for page 1, then fills the header and
 * the tip from the reply. On the first successful reply it builds the tabs, and it always posts
 * the reply's goods, grouped into CommodityInfo[] rows, into the fragment at the pager position
 * captured when refresh started. tabInfoList being null means the tabs were never built. That
 * state decides whether a failure shows the full network-bad view.
 */
package com.lorvitix.goods.wph.index;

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

import app.calreria.UrlRouter;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RowGrouper;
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
import com.lorvitix.common.bean.WphIndexBean;
import com.lorvitix.common.bean.WphIndexData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.JdPddIndexNetworkBadView;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * wph首页
 */
public class WphIndexActivity extends ExtraListBaseActivity<IWphIndexContract.Presenter> implements IWphIndexContract.View {
    @BindView(R.id.index_head_view)
    public WphIndexHeadView indexHeadView;
    @BindView(R.id.index_sliding_tab_layout)
    public TabLayout indexSlidingTabLayout;
    @BindView(R.id.index_view_pager)
    public ViewPager indexViewPager;
    @BindView(R.id.index_smart_refresh_layout)
    public SmartRefreshLayout indexSmartRefreshLayout;
    @BindView(R.id.index_nav_bar_view)
    public WphIndexNavBarView indexNavBarView;
    @BindView(R.id.index_bottom_tip_txt)
    public TextView indexBottomTipTxt;
    @BindView(R.id.index_bottom_tip_layout)
    public RelativeLayout indexBottomTipLayout;
    @BindView(R.id.index_app_bar_layout)
    public AppBarLayout indexAppBarLayout;
    @BindView(R.id.index_tool_bar)
    public Toolbar indexToolBar;
    /**
     * Null until the first successful reply; after that the tabs are reused by every refresh.
     */
    private List<TabInfo> tabInfoList;

    @Override
    public XListView getListView() {
        // The activity has no list of its own; each tab's WphIndexFragment supplies its XListView
        // and adapter.
        return null;
    }

    @Override
    public NetworkBadView newNetworkBadView() {
        return new JdPddIndexNetworkBadView(self);
    }

    @Override
    public IWphIndexContract.Presenter initPresenter() {
        return new WphIndexPresenter(this);
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public BaseAdapter getAdapter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wph_index;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        // A transparent status bar is why the heights and margin in init add
        // DeviceUtil.getStatusBarHeight().
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The nav bar height is 93 dp plus the status bar. If dpToPx(93) gives 279 px and the
        // status bar is 72 px, the height is 351 px.
        indexNavBarView.getLayoutParams().height = DensityUtil.dpToPx(93.0F) + DeviceUtil.getStatusBarHeight();
        // The toolbar is sized the same way: the navbar_height dimension plus the status bar
        // height.
        indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is 97 dp plus the status bar, which is 4 dp more than the nav bar height
        // set above.
        layoutParams.setMargins(0, DensityUtil.dpToPx(97.0F) + DeviceUtil.getStatusBarHeight(), 0, 0);
        indexHeadView.getIndexLayout().setLayoutParams(layoutParams);
        showLoading();
        // The first load runs before the pull listener is attached; later pulls go through the
        // same refresh.
        refresh();
        indexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * WphIndexFragment.onTopListener uses this to reset the app bar offset.
     */
    public AppBarLayout getAppBarLayout() {
        return indexAppBarLayout;
    }

    @Override
    public void onRetry() {
        // Retry repeats the first-load sequence: loading view, then a page-1 refresh.
        showLoading();
        refresh();
    }

    // 只能是refresh，进行viewpager的填充
    private void refresh() {
        // Captured before the request, so the reply lands in the tab that was current when refresh
        // started, even if the user swipes meanwhile.
        final int position = indexViewPager.getCurrentItem();
        // Only this activity's presenter is reset. Each fragment has its own presenter, and
        // loadData moves that one to page 2.
        presenter.setPage(1);
        presenter.list(new OnExtraListLoadedListener<WphIndexBean>(presenter) {
            @Override
            public void onRequestFailed() {
                super.onRequestFailed();
                // The network-bad view replaces the screen only before any tabs exist; a failed
                // pull-to-refresh keeps the current tabs.
                if (tabInfoList == null) {
                    showNetworkBad();
                }
            }

            @Override
            public void onRequestDone() {
                super.onRequestDone();
                // Stops the pull-to-refresh indicator once the request is done.
                indexSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void handleData(WphIndexBean data) {
                // 已退出,不处理
                if (self == null || self.isFinishing()) {
                    return;
                }
                // The whole handler reads wphIndexData without a null check.
                WphIndexData wphIndexData = data.getData();
                indexHeadView.setData(wphIndexData);
                final String btn = wphIndexData.getBtn_bottom();
                LogUtils.debug(className, "btn:" + btn + ",btn_url:" + wphIndexData.getBtn_url());
                // The tip appears only for a non-empty btn_bottom, rendered as HTML. An empty
                // value on a later refresh hides a tip shown earlier.
                if (!TextUtils.isEmpty(btn)) {
                    final String btnUrl = wphIndexData.getBtn_url();
                    indexBottomTipTxt.setText(Html.fromHtml(btn));
                    indexBottomTipLayout.setVisibility(View.VISIBLE);
                    indexBottomTipTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click logs the "vipfl_gotoVIP" event, then routes to btn_url
                            // through UrlRouter.
                            StatisticsHelper.getInstance().onEvent("vipfl_gotoVIP");
                            UrlRouter.getInstance().open(self, btnUrl);
                        }
                    });
                } else {
                    indexBottomTipLayout.setVisibility(View.GONE);
                }
                // The tabs are built only once, so later replies update goods and header but not
                // the category list.
                if (tabInfoList == null) {
                    tabInfoList = new ArrayList<>();
                    List<JdIndexTabInfo> catInfoList = wphIndexData.getList_cat();
                    LogUtils.debug(className, "catInfoList:" + JsonUtil.toJson(catInfoList));
                    int cat_count = catInfoList.size();
                    // With an empty category list, tabInfoList stays non-null but empty. No tabs
                    // are built, no rows are posted, and later refreshes do not retry the build.
                    if (cat_count > 0) {
                        String[] titles = new String[cat_count];
                        for (int i = 0; i < cat_count; i++) {
                            titles[i] = i + "";
                            JdIndexTabInfo j = catInfoList.get(i);
                            // 筛选数据信息
                            SortInfo sortInfo = new SortInfo();
                            // The category name becomes the tab title, and you_meng becomes the
                            // statistics key logged when the tab is selected.
                            sortInfo.setTitle(j.getCat_name() + "");
                            sortInfo.setUmeng_key(j.getYou_meng());
                            // The tab index i goes into the fragment's parameters, and cat_id
                            // becomes its sort. WphIndexFragment.init copies that sort into the
                            // fragment's presenter.
                            FragmentParamBean bean = new FragmentParamBean(i, i + "");
                            bean.setSort(j.getCat_id());
                            WphIndexFragment fragment = BaseParamFragment.newFragment(WphIndexFragment.class, bean);
                            tabInfoList.add(new TabInfo(fragment, sortInfo));
                        }
                        indexHeadView.getIndexDividerView().setVisibility(View.VISIBLE);
                        // 设置Viewpager页面缓存为剩下的条目 , preloadPageCount
                        if (cat_count > 0) {
                            // A limit of cat_count - 1 keeps every page alive; for 5 categories
                            // the limit is 4, so all 5 fragments stay created.
                            indexViewPager.setOffscreenPageLimit(cat_count - 1);
                        }
                        LogUtils.debug(className, "viewpager size:" + tabInfoList.size());
                        //子Page Adapter
                        indexViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
                        //TabLayout设置ViewPage
                        indexSlidingTabLayout.setViewPager(indexViewPager);
                        //ViewPager监听
                        indexViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                try {
                                    // Logs the selected tab's statistics key.
                                    StatisticsHelper.getInstance().onEvent(tabInfoList.get(position).getSort_info().getUmeng_key());
                                    BaseParamFragment fragment = tabInfoList.get(position).getFragment();
                                    // 若列表未触顶,则自动触顶列表
                                    if (!indexNavBarView.isTabTop()) {
                                        if (fragment instanceof ExtraListBaseFragment) {
                                            ((ExtraListBaseFragment) fragment).goTopListView();
                                        }
                                    }
                                    // Stores the tab's sort in this activity's presenter for the
                                    // next refresh().
                                    getPresenter().setSort(fragment.getParamBean().getSort());
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
                //替换每页数据
                if (tabInfoList.size() > 0) indexViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        List<CommodityInfo[]> newData = new ArrayList<>();
                        RowGrouper.pairCommodities(data.getData().getList(), newData);
                        // position is the index captured at the start of refresh. loadData sets
                        // that fragment's rows and moves its presenter to page 2.
                        WphIndexFragment fragment = (WphIndexFragment) tabInfoList.get(position).getFragment();
                        fragment.loadData(newData);
                        // Any value of more other than 1 closes load-more; for example, more = 0
                        // finishes the list after this page.
                        if (data.getData().getMore() != 1) {
                            fragment.getListView().loadMoreFinish();
                        }
                    }
                });
            }
        });
    }

}
