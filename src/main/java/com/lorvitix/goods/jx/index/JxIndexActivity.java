/*
 * Builds an index screen whose header, bottom tip and tabbed fragment pager all come from one list
 * request. init sizes the toolbar and header from a stored preference and the status bar height,
 * then shows loading and calls refresh. Pull-to-refresh and retry call refresh too. refresh asks
 * the presenter for page 1. The response adjusts the toolbar height, shows or hides a bottom tip
 * link, builds the tabs once, fills the header and hands the items to the fragment of the page
 * that was current when the request began. Selecting a page records a statistics event and sets
 * the presenter's sort from that page's fragment.
 */
package com.lorvitix.goods.jx.index;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.calreria.JdJumper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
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
import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.bean.JdIndexTabInfo;
import com.lorvitix.common.bean.JxIndexBean;
import com.lorvitix.common.bean.JxIndexData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.JdPddIndexNetworkBadView;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class JxIndexActivity extends ExtraListBaseActivity<IJxIndexContract.Presenter> implements IJxIndexContract.View {
    @BindView(R.id.index_app_bar_layout)
    public AppBarLayout indexAppBarLayout;
    @BindView(R.id.index_bottom_tip_layout)
    public RelativeLayout indexBottomTipLayout;
    @BindView(R.id.index_bottom_tip_txt)
    public TextView indexBottomTipTxt;
    @BindView(R.id.index_head_view)
    public JxIndexHeadView indexHeadView;
    @BindView(R.id.index_nav_bar_view)
    public JxIndexNavBarView indexNavBarView;
    @BindView(R.id.index_sliding_tab_layout)
    public TabLayout indexSlidingTabLayout;
    @BindView(R.id.index_tool_bar)
    public Toolbar indexToolBar;
    @BindView(R.id.index_view_pager)
    public ViewPager indexViewPager;
    @BindView(R.id.index_smart_refresh_layout)
    public SmartRefreshLayout indexSmartRefreshLayout;

    /**
     * Read from preferences in init. A value of 1 hides the header background image and lets the
     * toolbar grow by 48dp; any other value keeps the background.
     */
    private int head = 0;

    /**
     * Null or empty until a response with categories arrives; its emptiness decides whether a
     * failure shows the network-bad view and whether tabs get built.
     */
    private List<TabInfo> tabInfoList; // tab标签列表

    @Override
    public void init(Bundle savedInstanceState) {
        // The toolbar height is the nav bar dimension plus the status bar height, matching the
        // transparent status bar this activity requests.
        indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();

        head = PreferenceStore.getInt("control_jx_head", 0);

        // 配置头部
        if (head == 1) {
            indexHeadView.getIndexBgImg().setVisibility(View.GONE);
            indexNavBarView.setHead(false);
            // With head 1 the toolbar starts 48dp taller; handleData shrinks it back when the
            // response has nav entries or banners.
            indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height)
                    + DeviceUtil.getStatusBarHeight() + DensityUtil.dpToPx(48);
        } else {
            indexHeadView.getIndexBgImg().setVisibility(View.VISIBLE);
            indexNavBarView.setHead(true);
        }

        // The header content gets a top margin equal to the nav bar's height, 92dp plus the status
        // bar, so it begins just below the nav bar.
        indexNavBarView.getLayoutParams().height = DensityUtil.dpToPx(92) + DeviceUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dpToPx(92) + DeviceUtil.getStatusBarHeight(), 0, 0);
        indexHeadView.getIndexLayout().setLayoutParams(params);

        // refresh runs before the refresh listener is attached, so the first load comes from here,
        // not from a pull gesture.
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
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public IJxIndexContract.Presenter initPresenter() {
        return new JxIndexPresenter(this);
    }

    /**
     * No adapter or list view is used here; item lists are loaded into the pager's fragments in
     * handleData.
     */
    @Override
    public BaseAdapter getAdapter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jx_index;
    }

    @Override
    public XListView getListView() {
        return null;
    }

    @Override
    public NetworkBadView newNetworkBadView() {
        return new JdPddIndexNetworkBadView(self);
    }

    public AppBarLayout getAppBarLayout() {
        return indexAppBarLayout;
    }

    /**
     * 拉取数据, 初始化界面
     */
    private void refresh() {

        // Captured before the request so the items go to the page shown when the refresh started,
        // even if the user swipes while it is in flight.
        final int currentItem = indexViewPager.getCurrentItem();

        // Resetting to page 1 makes this a fresh load of the first page.
        presenter.setPage(1);
        presenter.list(new OnExtraListLoadedListener<JxIndexBean>(presenter) {
            @Override
            public void onRequestFailed() {
                super.onRequestFailed();

                // A failure replaces the screen with the network-bad view only while no tabs
                // exist; once tabs are built, the old content stays on screen.
                if (tabInfoList == null || tabInfoList.isEmpty()) {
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
            public void handleData(JxIndexBean bean) {
                // Skips a response that arrives after the activity has started finishing.
                if (null == self || self.isFinishing()) {
                    return;
                }

                final JxIndexData jxIndexData = bean.getData();

                LogUtils.debug(className, "head:  " + head);

                if (head == 1) {
                    // Example: with head 1, any nav or banner entry sets the toolbar to the nav
                    // bar plus the status bar; with both lists empty it keeps the extra 48dp that
                    // init added.
                    if (!RowGrouper.isEmpty(jxIndexData.getList_nav()) || !RowGrouper.isEmpty(jxIndexData.getList_banner())) {
                        LogUtils.debug(className, "head:00000  ");
                        indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height)
                                + DeviceUtil.getStatusBarHeight();
                    } else {
                        LogUtils.debug(className, "head:484848  ");
                        indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height)
                                + DeviceUtil.getStatusBarHeight() + DensityUtil.dpToPx(48);
                    }
                }

                String btn_bottom = jxIndexData.getBtn_bottom();
                if (!TextUtils.isEmpty(btn_bottom)) {
                    final String btnUrl = jxIndexData.getBtn_url();
                    // The bottom tip text is rendered as HTML, and the tip layout is shown only
                    // while that text is non-empty.
                    indexBottomTipTxt.setText(Html.fromHtml(btn_bottom));
                    indexBottomTipLayout.setVisibility(View.VISIBLE);
                    indexBottomTipTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click converts btn_url into a goods link through ReqHelper, then
                            // opens it with JdJumper using the fields of the returned
                            // GoodsLinkData.
                            ReqHelper.getInstance().getJdTransductionChain(btnUrl, "\u4eac\u559c", new OnRespListener<GoodsLinkData>() {
                                @Override
                                public void onSuccess(GoodsLinkData bean) {
                                    JdJumper.getInstance().openUrl(self, bean.getPro_url(), bean.getJx_scheme_url(), bean.getWx_jx_username(),
                                            bean.getWx_jx_path(), bean.getIs_jump_wx());
                                }
                            });
                        }
                    });
                } else {
                    indexBottomTipLayout.setVisibility(View.GONE);
                }

                // Tabs and fragments are built only on the first successful response with
                // categories. Later refreshes keep the same tab set, even if the category list changes.
                if (null == tabInfoList || tabInfoList.isEmpty()) {
                    tabInfoList = new ArrayList<>();
                    // tabLayout
                    List<JdIndexTabInfo> catInfoList = jxIndexData.getList_cat();
                    LogUtils.debug(className, "catInfoList:" + JsonUtil.toJson(catInfoList));
                    // catInfoList is dereferenced without a null check. A size of zero leaves
                    // tabInfoList empty, so the next refresh tries to build the tabs again.
                    int indexNum = catInfoList.size();
                    if (indexNum > 0) {
                        String[] titles = new String[indexNum];

                        for (int i = 0; i < indexNum; i++) {
                            titles[i] = i + "";

                            JdIndexTabInfo tabInfo = catInfoList.get(i);

                            SortInfo sortInfo = new SortInfo();
                            // Concatenating an empty string turns a null category name into the
                            // text null rather than failing.
                            sortInfo.setTitle(tabInfo.getCat_name() + "");
                            sortInfo.setUmeng_key(tabInfo.getYou_meng());

                            // Each fragment gets its index as position and key, and the category
                            // id as its sort, which onPageSelected later passes to the presenter.
                            FragmentParamBean paramBean = new FragmentParamBean(i, i + "");
                            paramBean.setSort(tabInfo.getCat_id());
                            JxIndexFragment fragment = BaseParamFragment.newFragment(JxIndexFragment.class, paramBean);
                            tabInfoList.add(new TabInfo(fragment, sortInfo));
                        }

                        indexHeadView.getIndexDividerView().setVisibility(View.VISIBLE);

                        if (indexNum > 0) {
                            // A limit of indexNum minus 1 keeps every page created; for example, 5
                            // categories give a limit of 4, so all five fragments stay attached
                            // while swiping.
                            indexViewPager.setOffscreenPageLimit(indexNum - 1);
                        }
                        LogUtils.debug(className, "viewpager size:" + tabInfoList.size());
                        indexViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
                        indexSlidingTabLayout.setViewPager(indexViewPager);

                        indexViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Any exception in this handler, such as an out-of-range position,
                                // is caught and ignored.
                                try {
                                    StatisticsHelper.getInstance().onEvent(tabInfoList.get(position).getSort_info().getUmeng_key());

                                    final BaseParamFragment fragment = tabInfoList.get(position).getFragment();
                                    if (!indexNavBarView.isTabTop()) { // tab不在顶部时，列表回到顶部
                                        if (fragment instanceof ExtraListBaseFragment) {
                                            ((ExtraListBaseFragment) fragment).goTopListView();
                                        }
                                    }
                                    // The sort comes from the fragment's param bean, which holds
                                    // the category id set when the tab was built.
                                    getPresenter().setSort(fragment.getParamBean().getSort()); // 更新排序
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }

                // The header is refilled on every response, unlike the tabs, which are built only
                // once.
                indexHeadView.setData(jxIndexData);

                // Posting defers the fill until the pager's message queue runs, after the adapter
                // set earlier in this same call; currentItem must index an existing tab.
                if (tabInfoList.size() > 0) indexViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        JxIndexFragment fragment = (JxIndexFragment) tabInfoList.get(currentItem).getFragment();

                        // Only the fragment at currentItem receives the new items; the other pages
                        // are not refilled here.
                        fragment.loadData(jxIndexData.getList());
                        // Any more value other than 1 makes the fragment's list finish load-more,
                        // so it stops offering further pages.
                        if (jxIndexData.getMore() != 1) {
                            fragment.getListView().loadMoreFinish();
                        }
                    }
                });
            }
        });
    }
}
