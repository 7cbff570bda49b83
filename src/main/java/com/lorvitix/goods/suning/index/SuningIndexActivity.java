/*
 * Hosts the index screen: a header, a tab strip and a ViewPager of tab fragments inside a
 * collapsing app bar with pull-to-refresh. Each refresh resets the presenter to page 1 and
 * requests the index. The response fills the header and the bottom tip, builds the tabs from the
 * category list on the first success only, and hands the first page of goods to the fragment that
 * was current when the refresh started. Selecting a tab copies that tab's sort into this
 * presenter, so the next refresh is made with that tab's sort.
 */
package com.lorvitix.goods.suning.index;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;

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
import com.lorvitix.common.bean.SuningIndexBean;
import com.lorvitix.common.bean.SuningIndexData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.JdPddIndexNetworkBadView;
import com.lorvitix.widget.TabLayout;

import app.calreria.LinkRouter;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;

/**
 * 苏宁首页
 */
public class SuningIndexActivity extends ExtraListBaseActivity<ISuningIndexContract.Presenter> implements ISuningIndexContract.View {

    @BindView(R.id.index_head_view)
    public SuningIndexHeadView indexHeadView;
    @BindView(R.id.index_sliding_tab_layout)
    public TabLayout indexSlidingTabLayout;
    @BindView(R.id.index_view_pager)
    public ViewPager indexViewPager;
    @BindView(R.id.index_nav_bar_view)
    public SuningIndexNavBarView indexNavBarView;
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
     * Null until the first successful response builds the tabs. This null check decides both
     * whether tabs are built and whether a failed request shows the network-bad view, and later
     * refreshes reuse the same fragments.
     */
    private List<TabInfo> tabInfoList;

    /**
     * Lets tab fragments reach the app bar so they can expand it when their list returns to the
     * top.
     */
    public AppBarLayout getAppBarLayout() {
        return indexAppBarLayout;
    }

    @Override
    public ISuningIndexContract.Presenter initPresenter() {
        return new SuningIndexPresenter(this);
    }

    /**
     * Returns null because the goods lists are held by the tab fragments, not by this activity.
     */
    @Override
    public BaseAdapter getAdapter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suning_index;
    }

    /**
     * @return 是否拥有透明状态栏
     */
    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * @return 状态栏是否是亮色
     */
    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Each height or margin here adds the status bar height so the content clears it; for
        // example, at density 3 with a 72 px status bar the nav bar becomes 279 + 72 = 351 px.
        indexNavBarView.getLayoutParams().height = DensityUtil.dpToPx(93.0F) + DeviceUtil.getStatusBarHeight();
        indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();
        // Gives the header content a top margin 4 dp larger than the nav bar height set just
        // above.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DensityUtil.dpToPx(97.0F) + DeviceUtil.getStatusBarHeight(), 0, 0);
        indexHeadView.getIndexLayout().setLayoutParams(lp);

        // Only the first load and onRetry show the full loading state; pull-to-refresh calls
        // refresh directly and relies on the refresh layout's own indicator.
        showLoading();
        refresh();

        indexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void onRetry() {
        showLoading();
        refresh();
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public NetworkBadView newNetworkBadView() {
        return new JdPddIndexNetworkBadView(self);
    }

    /**
     * Returns null for the same reason as getAdapter.
     */
    @Override
    public XListView getListView() {
        return null;
    }

    private void refresh() {
        // Captured before the request so the result goes to the tab that was showing when the
        // refresh started, even if the user swipes meanwhile; on the first load the pager has no
        // adapter yet and this is 0.
        final int currentIndex = indexViewPager.getCurrentItem();
        // Page 1 here; the receiving fragment's own presenter is moved to page 2 in loadData, so
        // its load-more continues from there.
        presenter.setPage(1);
        presenter.list(new OnExtraListLoadedListener<SuningIndexBean>(presenter) {

            @Override
            public void onRequestFailed() {
                super.onRequestFailed();
                // 检查是否有已加载的数据，只有没有时再显示请求失败
                if (tabInfoList == null) {
                    showNetworkBad();
                }
            }

            @Override
            public void onRequestDone() {
                super.onRequestDone();
                // Ends the pull-to-refresh animation of the refresh layout.
                indexSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void handleData(SuningIndexBean listBean) {
                // Drops the response if the activity has gone away while the request was in
                // flight.
                if (self == null || self.isFinishing()) return;
                SuningIndexData data = listBean.getData();
                indexHeadView.setData(data);
                final String btn_bottom = data.getBtn_bottom();
                // An empty tip text hides the bottom tip; otherwise the text is rendered as HTML,
                // and tapping it records a statistics event and opens btn_url through LinkRouter.
                if (!TextUtils.isEmpty(btn_bottom)) {
                    final String btnUrl = data.getBtn_url();
                    indexBottomTipTxt.setText(Html.fromHtml(btn_bottom));
                    indexBottomTipLayout.setVisibility(View.VISIBLE);
                    indexBottomTipTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsHelper.getInstance().onEvent("suningfl_gotoSUNING");
                            LinkRouter.getInstance().open(self, btnUrl);
                        }
                    });
                } else {
                    indexBottomTipLayout.setVisibility(View.GONE);
                }
                // Tabs are built only once; each category gives one tab whose fragment carries its
                // index as position and the category id as sort.
                if (tabInfoList == null) {
                    tabInfoList = new ArrayList<>();
                    List<JdIndexTabInfo> list_cat = data.getList_cat();
                    LogUtils.log(TAG, "catInfoList:" + JsonUtil.toJson(list_cat));
                    int size = list_cat.size();
                    if (size > 0) {
                        String[] sizeArray = new String[size];
                        for (int i = 0; i < size; i++) {
                            sizeArray[i] = i + "";
                            JdIndexTabInfo info = list_cat.get(i);
                            SortInfo sortInfo = new SortInfo();
                            sortInfo.setTitle(info.getCat_name() + "");
                            sortInfo.setUmeng_key(info.getYou_meng());
                            // The position lets the fragment tell tab 0, which receives its first
                            // page from this activity, apart from the others, which load their
                            // own.
                            FragmentParamBean paramBean = new FragmentParamBean(i, i + "");
                            paramBean.setSort(info.getCat_id());
                            SuningIndexFragment fragment = BaseParamFragment.newFragment(SuningIndexFragment.class, paramBean);
                            tabInfoList.add(new TabInfo(fragment, sortInfo));
                        }
                        indexHeadView.getIndexDividerView().setVisibility(View.VISIBLE);
                        // 设置缓存页数
                        if (size > 0) {
                            // Keeps every tab's fragment alive: with 5 categories the limit is 4,
                            // so no tab is destroyed while swiping.
                            indexViewPager.setOffscreenPageLimit(size - 1);
                        }
                        LogUtils.log(TAG, "viewpager size:" + tabInfoList.size());
                        indexViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
                        indexSlidingTabLayout.setViewPager(indexViewPager);
                        // On selection: record the tab's event key, scroll its list to the top
                        // unless the nav bar reports the tab strip at the top, and copy its sort
                        // into this presenter for the next refresh. Any exception in these steps
                        // is ignored.
                        indexViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                try {
                                    StatisticsHelper.getInstance().onEvent(tabInfoList.get(position).getSort_info().getUmeng_key());
                                    // 获取当前的Fragment
                                    BaseParamFragment fragment = tabInfoList.get(position).getFragment();
                                    if (!indexNavBarView.isTabTop() && fragment instanceof ExtraListBaseFragment) {
                                        ((ExtraListBaseFragment) fragment).goTopListView();
                                    }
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
                // Posted to the pager's message queue so it runs after the current pass, once the
                // adapter set above is in place; the page from the index response always goes to
                // the tab captured in currentIndex.
                if (tabInfoList.size() > 0) indexViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // first page
                        List list = new ArrayList<>();
                        // Fills list from data.getList() through RowGrouper.pairCommodities; the
                        // raw type lets it hold whatever items that helper adds.
                        RowGrouper.pairCommodities(data.getList(), list);
                        SuningIndexFragment fragment = (SuningIndexFragment) tabInfoList.get(currentIndex).getFragment();
                        fragment.loadData(list);
                        // Any more value other than 1 marks the list as complete, so load-more
                        // stops after this page.
                        if (data.getMore() != 1) {
                            fragment.getListView().loadMoreFinish();
                        }
                    }
                });
            }
        });
    }
}
