/*
 * Builds a tabbed list of deals grouped by category: each category gets its own pull-to-refresh
 * ShowView page with a JYHAdapter, and the ViewPager and SlidingTabLayout show them. init builds
 * the pages from a category JSON, then wires the pager and loads the first page. loadData fetches
 * one page per call through ApiHelper and tags each request with a number, so only the newest
 * response per adapter is applied. On failure it falls back to a cached first page. Reaching page
 * 3 and staying at least 15 seconds reports a daily browsing task on pause.
 */
package com.lorvitix.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.JYHAdapter;
import com.lorvitix.adapter.PagerViewAdapter;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetails;
import com.lorvitix.entity.JYHOrderDetail;
import com.lorvitix.event.JYHPageEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.LoadServiceHelper;
import app.config2.AppConfig;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.ui.fragment.Base2Fragment;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.AccelerationUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JYH2Fragment extends Base2Fragment {
    private Handler mHandler;
    private String[] mTitles;
    private List<View> mViewList;
    /**
     * Set by the JYHPageEvent handler once any category requests page 3 or later; it is never
     * reset to false here.
     */
    private boolean isLoadThreePage = false;
    /**
     * Time of the last onResume, used in onPause to measure how long the screen stayed visible.
     */
    private long startTime;
    /**
     * Set from outside; only when true does onPause measure browsing time and possibly report the
     * daily task.
     */
    private boolean onPauseBySelf = false;
    private int loadRequestId = 0; // 最近一次请求的编号
    private Map<JYHAdapter, Integer> loadRequestIds = new HashMap<>(); // 每个分类页最近一次请求的编号，该页旧请求的返回被忽略
    @BindView(R.id.jyh_top_img)
    ImageView mTopImg;
    @BindView(R.id.jyh_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.jyh_vp)
    ViewPager mViewPager;

    public void setOnPauseBySelf(boolean onPauseBySelf) {
        this.onPauseBySelf = onPauseBySelf;
    }

    public JYH2Fragment() {
        mViewList = new ArrayList<>();
        mHandler = new Handler();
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
        // Needs API 16 (JELLY_BEAN) or later and a positive AccelerationUtils check on the host
        // context.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && AccelerationUtils.isSupported(self);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jyh;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Scales the banner to a 1440-wide design: on a 1080 px wide screen the height is 1080 *
        // 115 / 1440 = 86 px after integer division.
        mTopImg.getLayoutParams().height = ScreenUtils.getScreenWidth() * 115 / 1440;
        // initListView must run first, because initViewPager reads mViewList and mTitles, which it
        // fills.
        initListView();
        initViewPager();
    }

    private void initViewPager() {
        mViewPager.setAdapter(new PagerViewAdapter(mViewList));
        // A limit of size - 1 keeps every category page alive, so lists keep their items and
        // scroll position across tab switches; with five categories the limit is 4.
        mViewPager.setOffscreenPageLimit(mViewList.size() - 1);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ShowView showView = (ShowView) mViewList.get(position).findViewById(R.id.jyh_show_view);
                JYHAdapter adapter = (JYHAdapter) showView.getTag();
                if (adapter == null) return;
                adapter.resetLongClickPosition();
                // A page loads only the first time it is shown empty and idle; a page that already
                // has items is not reloaded on reselection.
                if (!adapter.isLoading() && adapter.getCount() < 1) {
                    showProgressBar();
                    adapter.setIsLoading(true);
                    loadData(showView);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // onPageSelected does not fire for the initial page, so page 0 is loaded here directly.
        ShowView showView = (ShowView) mViewList.get(0).findViewById(R.id.jyh_show_view);
        JYHAdapter adapter = (JYHAdapter) showView.getTag();
        if (adapter != null && !adapter.isLoading() && adapter.getCount() < 1) {
            showProgressBar();
            adapter.setIsLoading(true);
            loadData(showView);
        }
    }

    private void initListView() {
        // The category list comes from the "jyh_classify" preference as JSON; if it is empty, the
        // built-in five-entry default below is used instead.
        String classify = PreferenceStore.getString("jyh_classify", "");
        String defaultStr = "{\"list\":[{\"cname\":\"今日推荐\",\"id\":0},{\"cname\":\"男装女装母婴\",\"id\":4},{\"cname\":\"美食美妆鞋包\",\"id\":3},{\"cname\":\"数码家居配饰\",\"id\":2},{\"cname\":\"文体\\u0026中老年\",\"id\":1}]}";
        JYHOrderDetail jyhOrderDetail = JsonUtil.parseObject(JYHOrderDetail.class, TextUtils.isEmpty(classify) ? defaultStr : classify);
        List<JYHOrderDetail.JYHOrderDetailInfos> jyhTypeList = jyhOrderDetail.getList();
        int len = jyhTypeList.size();
        mTitles = new String[len];
        int i = 0;
        while (i < len) {
            // Creates one page per category entry, each with its own list, adapter and listeners,
            // held in mViewList in the same order as mTitles.
            View view = LayoutInflater.from(self).inflate(R.layout.viewpager_jyh, mViewPager, false);
            final ShowView showView = (ShowView) view.findViewById(R.id.jyh_show_view);
            final ArrayList<JYHDetail> items = new ArrayList<>();
            final JYHAdapter adapter = new JYHAdapter(items);
            JYHOrderDetail.JYHOrderDetailInfos jyhType = jyhTypeList.get(i);
            // A null entry leaves the adapter id unset and gets an empty title below.
            if (jyhType != null) adapter.setId(jyhType.getId());
            showView.setGotoTopCount(5);
            showView.setAdapter(adapter);
            // The adapter is stored as the view's tag, which is how loadData, the page listener
            // and refreshTop find it.
            showView.setTag(adapter);
            showView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    // A pull-down restarts from page 1 and marks the adapter as refreshing, so the
                    // success handler clears the old items before adding the new ones.
                    if (!adapter.isLoading()) {
                        showView.refreshDefaultValue();
                        adapter.setIsLoading(true);
                        adapter.setIsRefresh(true);
                        adapter.setPage(1);
                        loadData(showView);
                    }
                }

                @Override
                public void onLoadMore() {
                    // Load-more keeps the current page number, which the previous successful load
                    // already advanced.
                    if (!adapter.isLoading()) {
                        adapter.setIsLoading(true);
                        adapter.setIsRefresh(false);
                        loadData(showView);
                    }
                }
            });
            showView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (adapter != null) adapter.resetLongClickPosition();
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            mTitles[i] = jyhType != null ? jyhType.getCname() : "";
            mViewList.add(view);
            i++;
        }
    }

    private void loadData(final ShowView showView) {
        final JYHAdapter adapter = (JYHAdapter) showView.getTag();
        if (adapter == null) {
            adapter.setIsLoading(false);
            hideProgressBar();
            return;
        }
        final int id = adapter.getId();
        // Each call gets a new, increasing number that is recorded as the newest for this adapter.
        // If refreshTop starts request 4 while request 3 is still running, the later response of
        // request 3 is dropped.
        final int requestId = ++loadRequestId;
        loadRequestIds.put(adapter, requestId);
        ApiHelper.getJyhNewList(adapter.getId(), adapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                // Stale responses return before touching the progress bar or the loading flag; the
                // newer request clears them when it completes.
                if (loadRequestIds.get(adapter) != requestId) return;
                JYH2Fragment.this.hideProgressBar();
                adapter.setIsLoading(false);
                showView.reset();
                JYHDetails jyhDetails = JsonUtil.parseObject(JYHDetails.class, content);
                if (jyhDetails != null) {
                    switch (jyhDetails.getError_code()) {
                        case 0:
                            List<JYHDetail> jyhInfos = jyhDetails.getData();
                            if (jyhInfos == null) return;

                            // Only page 1 is cached, keyed by category id, so the failure handler
                            // can show it offline.
                            if (adapter.getPage() == 1)
                                ScreenUtils.saveCache(AppConfig.CACHE_ROOT_DIR, "cache_jyh_index_" + id, content);
                            // The page checked is the one just requested, before the increment
                            // below; the event sets isLoadThreePage in this same fragment.
                            if (adapter.getPage() >= 3)
                                EventBus.getDefault().post(new JYHPageEvent());

                            if (adapter.isRefresh()) {
                                adapter.getItems().clear();
                                adapter.setIsRefresh(false);
                            }
                            adapter.getItems().addAll(jyhInfos);
                            showView.setPullLoadEnable(true);
                            // The check uses the total item count, not the size of this batch: if
                            // page 1 returns 7 items the footer shows no more and the page stays
                            // 1, while 20 items move the next request to page 2.
                            if (adapter.getItems().size() < 10) {
                                showView.setFootNoMore();
                            } else {
                                adapter.setPage(adapter.getPage() + 1);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        // These error codes show the server message and log the user out.
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(jyhDetails.getError_message());
                            UserUtil.logout();
                            break;
                        // Code 100 only marks the end of the list, and the existing items stay as
                        // they are.
                        case 100:
                            showView.setPullLoadEnable(true);
                            showView.setFootNoMore();
                            break;
                        default:
                            ToastUtil.showToast(jyhDetails.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                // The same stale-request check as on success, so a failed old request cannot
                // overwrite a newer page.
                if (loadRequestIds.get(adapter) != requestId) return;
                JYH2Fragment.this.hideProgressBar();
                adapter.setIsLoading(false);
                showView.reset();
                ToastUtil.showToastRes(R.string.network_bad);

                // Reads the page-1 cache saved for this category id; nothing cached means the
                // no-network view.
                String message = ScreenUtils.readCache(AppConfig.CACHE_ROOT_DIR, "cache_jyh_index_" + id);
                LogUtils.d(TAG, "使用缓存数据:" + message);
                if (TextUtils.isEmpty(message)) {
                    showNoWifi();
                } else {
                    // The cache holds only page 1, so it is used only when page 1 was requested; a
                    // failed load-more shows the no-network view instead.
                    if (adapter.getPage() == 1) {
                        JYHDetails jyhDetails = JsonUtil.parseObject(JYHDetails.class, message);
                        if (jyhDetails != null) {
                            switch (jyhDetails.getError_code()) {
                                case 0:
                                    List<JYHDetail> jyhDetailList = jyhDetails.getData();
                                    if (adapter.isRefresh()) {
                                        adapter.getItems().clear();
                                        adapter.setIsRefresh(false);
                                    }
                                    adapter.addItems(jyhDetailList);
                                    showView.setPullLoadEnable(true);
                                    if (adapter.getItems().size() < 10) {
                                        showView.setFootNoMore();
                                    } else {
                                        adapter.setPage(adapter.getPage() + 1);
                                    }
                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    showNoWifi();
                                    break;
                            }
                        } else {
                            showNoWifi();
                        }
                    } else {
                        showNoWifi();
                    }
                }
            }
        });
    }

    @Override
    public void onToolbarDoubleClick() {
        refreshTop();
    }

    @Override
    public void onRetry() {
        showContentView();
        refreshTop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (onPauseBySelf) {
            // Time since the last onResume in milliseconds; for example, 20000 ms gives 20
            // seconds, which meets the 15-second threshold.
            long stopTime = System.currentTimeMillis() - startTime;
            LogUtils.d(TAG, "onPause" + " 聚优惠首页浏览时间" + (stopTime / 1000) + "秒");
            // Both conditions are needed: at least page 3 was requested at some point, and this
            // visit lasted 15 seconds or more.
            if (isLoadThreePage && stopTime / 1000 >= 15) DailyTaskHelper.getInstance().onDealsBrowsed();
        } else {
            LogUtils.d(TAG, "onPause被父类调用");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer on every resume, so each visit is measured on its own.
        startTime = System.currentTimeMillis();
        LogUtils.d(TAG, "onResume被调用");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JYHPageEvent event) {
        // Runs on the main thread, so it does not race the onPause check.
        isLoadThreePage = true;
        LogUtils.d(TAG, "浏览满三页------------");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.d(TAG, "LoginSuccessEvent");
        // Login and logout both reload the visible category from page 1.
        refreshTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.d(TAG, "LogoutSuccessEvent");
        refreshTop();
    }

    /**
     * Reloads the visible page from page 1. Unlike onRefresh, it does not check isLoading, so a
     * new request starts even while one is running. The response of any earlier request for that
     * page is then ignored.
     */
    private void refreshTop() {
        int position = mViewPager.getCurrentItem();
        final ShowView showView = (ShowView) mViewList.get(position).findViewById(R.id.jyh_show_view);
        JYHAdapter adapter = (JYHAdapter) showView.getTag();
        // The list is stopped, scrolled up and reset before the null check, so it is reset even
        // when there is no adapter.
        showView.stop();
        showView.gotoTop();
        showView.refreshDefaultValue();
        if (adapter == null) return;
        adapter.resetLongClickPosition();
        showProgressBar();
        adapter.setIsLoading(true);
        adapter.setPage(1);
        adapter.setIsRefresh(true);
        loadData(showView);
        // Scrolls to the top again 200 ms later, unless the activity held in self is finishing by
        // then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!self.isFinishing())
                    showView.gotoTop();
            }
        }, 200);
    }
}
