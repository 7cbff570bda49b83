/*
 * Shows a home screen with a header, an optional bottom link and one goods tab per category.
 * refresh sets page 1 and requests data. The first handled response fills tabInfoList and builds
 * one JdIndexFragment per category in the ViewPager, and later responses reuse those tabs. Every
 * handled response updates the header and the bottom link, then posts the paired goods rows to the
 * tab that was current when refresh began. Pull-to-refresh and retry both call refresh. A tab
 * change logs a statistics event, may scroll the new tab's list to the top, and sets the
 * presenter's sort to that tab's category id. getListView and getAdapter return null.
 */
package com.lorvitix.goods.jd.index;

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

import app.calreria.JdJumper;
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
import com.lorvitix.common.bean.JdIndexBean;
import com.lorvitix.common.bean.JdIndexData;
import com.lorvitix.common.bean.JdIndexTabInfo;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.JdPddIndexNetworkBadView;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东首页
 */
public class JdIndexActivity extends ExtraListBaseActivity<IJdIndexContract.Presenter> implements
        IJdIndexContract.View {

    @BindView(R.id.index_head_view)
    public JdIndexHeadView indexHeadView;
    @BindView(R.id.index_sliding_tab_layout)
    public TabLayout indexSlidingTabLayout;
    @BindView(R.id.index_view_pager)
    public ViewPager indexViewPager;
    @BindView(R.id.index_nav_bar_view)
    public JdIndexNavBarView indexNavBarView;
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
     * Stays null until the first handled response, so it also tells whether the tabs exist yet. If
     * that response has no categories, the list stays empty but non-null, and later refreshes do
     * not build tabs.
     */
    private List<TabInfo> tabInfoList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jd_index;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The status bar is transparent, so its height is added to the nav bar's height. For
        // example, on a 3x screen with a 72 px status bar, the result is 279 + 72 = 351 px.
        indexNavBarView.getLayoutParams().height = DensityUtil.dpToPx(93.0F) + DeviceUtil.getStatusBarHeight();
        indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen
                .navbar_height) + DeviceUtil.getStatusBarHeight();

        RelativeLayout.LayoutParams headViewLp = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header starts 97 dp plus the status bar height from the top, which places it 4 dp
        // below the 93 dp nav bar set above.
        headViewLp.setMargins(0, DensityUtil.dpToPx(97.0F) + DeviceUtil.getStatusBarHeight(), 0, 0);
        indexHeadView.getIndexLayout().setLayoutParams(headViewLp);

        showLoading();
        refresh();

        // The pull-to-refresh listener is attached after the first request has started, and a pull
        // reruns the same refresh path.
        indexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void onRetry() {
        // Retry goes through the same loading state and refresh as the first load.
        showLoading();
        refresh();
    }

    private void refresh() {
        // The tab is captured before the request, so the goods go to the tab that was showing when
        // refresh began, even if the user swipes while waiting. Before the pager has an adapter,
        // this is 0.
        final int currentItem = indexViewPager.getCurrentItem();
        // A refresh always asks for the first page, whatever page the presenter was on.
        presenter.setPage(1);
        presenter.list(new OnExtraListLoadedListener<JdIndexBean>(presenter) {
            @Override
            public void onRequestFailed() {
                super.onRequestFailed();
                // The network-error view appears only if no tabs exist yet; once they do, a failed
                // refresh leaves the current content in place.
                if (tabInfoList == null) showNetworkBad();
            }

            @Override
            public void onRequestDone() {
                super.onRequestDone();
                // Stops the pull-to-refresh indicator when the request is done.
                indexSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void handleData(JdIndexBean parsed) {
                // A response that arrives after the activity is finishing, or after it is gone, is
                // ignored.
                if (self == null || self.isFinishing()) return;

                final JdIndexData indexData = parsed.getData();
                indexHeadView.setData(indexData);

                String btnBottom = indexData.getBtn_bottom();
                final String btnUrl = indexData.getBtn_url();
                // The bottom text is rendered as HTML and opens btnUrl on tap; when the text is
                // empty, the whole tip layout is hidden.
                if (!TextUtils.isEmpty(btnBottom)) {
                    indexBottomTipTxt.setText(Html.fromHtml(btnBottom));
                    indexBottomTipLayout.setVisibility(View.VISIBLE);
                    indexBottomTipTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //umeng
                            StatisticsHelper.getInstance().onEvent("jdfl_gotoJD");
                            // The three empty strings and the 0 are the fixed extra arguments this
                            // screen passes to JdJumper.
                            JdJumper.getInstance().openUrl(self, btnUrl, "", "", "", 0);
                        }
                    });
                } else {
                    indexBottomTipLayout.setVisibility(View.GONE);
                }

                // Tabs are built only on the first handled response; later refreshes update the
                // header and goods but keep the existing tabs.
                if (tabInfoList == null) {
                    tabInfoList = new ArrayList<>();
                    List<JdIndexTabInfo> jdIndexInfoList = indexData.getList_cat();
                    LogUtils.log(className, "catInfoList:" + JsonUtil.toJson(jdIndexInfoList));

                    int size = jdIndexInfoList.size();
                    if (size > 0) {
                        String[] tabTitles = new String[size];
                        for (int i = 0; i < size; i++) {
                            tabTitles[i] = i + "";

                            JdIndexTabInfo jdIndexTabInfo = jdIndexInfoList.get(i);
                            SortInfo sortInfo = new SortInfo();
                            sortInfo.setTitle(jdIndexTabInfo.getCat_name() + "");
                            sortInfo.setUmeng_key(jdIndexTabInfo.getYou_meng());
                            // Each fragment gets its tab index and the category's cat_id as its
                            // sort, and onPageSelected later copies that sort into the presenter.
                            FragmentParamBean fragmentParamBean = new FragmentParamBean(i, i +
                                    "");
                            fragmentParamBean.setSort(jdIndexTabInfo.getCat_id());
                            JdIndexFragment indexFragment = BaseParamFragment
                                    .newFragment(JdIndexFragment.class, fragmentParamBean);
                            tabInfoList.add(new TabInfo(indexFragment, sortInfo));
                        }

                        indexHeadView.getIndexDividerView().setVisibility(View.VISIBLE);
                        // A limit of size minus one keeps every tab's fragment alive. For example,
                        // with 5 categories the limit is 4, so all five pages stay created and the
                        // fragment at any current index can receive data.
                        if (size > 0) indexViewPager.setOffscreenPageLimit(size - 1);
                        LogUtils.log(className, "viewpager size:" + tabInfoList.size());
                        indexViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager
                                (), tabInfoList));
                        // The tab strip is bound only after the pager has its adapter, so it can
                        // read the page count.
                        indexSlidingTabLayout.setViewPager(indexViewPager);

                        indexViewPager.setOnPageChangeListener(new ViewPager
                                .OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int
                                    positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Any exception during logging, scrolling or the sort switch is
                                // ignored, so the page change itself goes ahead.
                                try {
                                    StatisticsHelper.getInstance().onEvent(tabInfoList.get(position)
                                            .getSort_info().getUmeng_key());
                                    BaseParamFragment fragment =
                                            tabInfoList.get(position).getFragment();
                                    // Only when the nav bar is not in its tab-top state is the
                                    // newly selected tab's list scrolled back to the top.
                                    if (!indexNavBarView.isTabTop() && fragment instanceof
                                            ExtraListBaseFragment) {
                                        ((ExtraListBaseFragment) fragment).goTopListView();
                                    }
                                    // Later requests from the presenter then use the selected
                                    // tab's category id as their sort.
                                    getPresenter().setSort(fragment.getParamBean().getSort());
                                } catch (Exception ignore) {
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }

                // Data is delivered only when at least one tab exists. Only the fragment at
                // currentItem receives it. The pager makes its tab fragments on its first layout,
                // so an answer that comes before the screen's first frame waits for it.
                if (tabInfoList.size() > 0) indexViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // The goods from the response are paired into rows with the same grouping
                        // the shop screen uses on refresh.
                        List goodsItemList = new ArrayList<>();
                        RowGrouper.pairCommodities(indexData.getList(), goodsItemList);
                        // The cast holds because every tab built above holds a JdIndexFragment.
                        JdIndexFragment jdIndexFragment = (JdIndexFragment) tabInfoList.get
                                (currentItem).getFragment();
                        jdIndexFragment.loadData(goodsItemList);

                        int more = indexData.getMore();
                        // Only a more flag of 1 keeps loading more open; any other value, such as
                        // 0, ends it on this tab's list.
                        if (more != 1) {
                            jdIndexFragment.getListView().loadMoreFinish();
                        }
                    }
                });
            }
        });
    }

    @Override
    public IJdIndexContract.Presenter initPresenter() {
        return new JdIndexPresenter(this);
    }

    @Override
    public BaseAdapter getAdapter() {
        // Goods lists live in the tab fragments, so the activity offers no adapter or list of its
        // own.
        return null;
    }

    @Override
    public XListView getListView() {
        return null;
    }

    @Override
    public NetworkBadView newNetworkBadView() {
        // The network-error view uses this screen's own widget instead of the default one.
        return new JdPddIndexNetworkBadView(self);
    }

    @Override
    public boolean hasNavBar() {
        // No shared nav bar is used; the screen draws its own nav bar and toolbar, sized in init.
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

    /**
     * Exposes the app bar layout outside this activity.
     */
    public AppBarLayout getAppBarLayout() {
        return indexAppBarLayout;
    }
}
