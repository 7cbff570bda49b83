/*
 * Shows a paged list of coupon commodities under a CouponHeadView header, with a search button and
 * an optional back button in the toolbar. init wires up the list and header, shows the loading
 * state and calls onRefresh. onRefresh and onLoadMore share the adapter's loading flag, refresh
 * flag and page number, and both hand off to getData. getData requests one page, groups the
 * results into rows in mItems, saves each refreshed first page to a disk cache keyed by sort, and
 * falls back to that cache when a first page fails. Sort changes in the header, a toolbar double
 * tap and a retry all lead back to onRefresh.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.MemoryUtil;
import app.util.ToastUtil;
import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MakingValueEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.ui.activity.coupon.SearchCouponActivity;
import com.lorvitix.widget.CouponHeadView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import app.config2.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CouponFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.custom_toolbar_back_btn)
    public ImageButton customToolbarBackBtn;

    /**
     * 列表显示
     */
    @BindView(R.id.coupon_show_view)
    public ShowView mShowView;

    /**
     * 数据
     */
    private final List<CommodityInfo[]> mItems = new ArrayList<>();

    /**
     * 商品排序类型，默认 "desc" 降序
     */
    private String mSortType = "desc";

    /**
     * 排序Id
     */
    private String mSortId;

    /**
     * 默认adapter
     */
    private CommodityListAdapter mAdapter;

    /**
     * 自定义headview
     */
    private CouponHeadView mHeadView;


    public static CouponFragment getInstance() {

        // Flag 0 leaves the back button hidden.
        return getInstance(0);

    }

    public static CouponFragment getInstance(int flag) {

        CouponFragment f = new CouponFragment();

        Bundle bundle = new Bundle();

        // init reads this key back; a flag of 1 shows a back button that finishes the host
        // activity.
        bundle.putInt("coupont_type", flag);

        f.setArguments(bundle);

        return f;

    }


    @OnClick(R.id.toolbar_coupon_search_btn)
    public void searchClick() {

        SearchCouponActivity.start(self);

    }


    @Override
    public int getLayoutId() {

        return R.layout.fragment_coupon;

    }

    @Override
    public int getToolbarLayoutId() {

        return R.layout.toolbar_coupon_layout;

    }

    @Override
    public boolean hasToolBar() {

        return true;

    }

    @Override
    public boolean isHardwareAccelerated() {

        // Called from Base2Fragment.onCreate after self is set.
        return MemoryUtil.isHighMemoryDevice(self);

    }

    @Override
    public void init(Bundle savedInstanceState) {

        int type = 0;
        Bundle bundle = getArguments();

        if (bundle != null) {

            // A missing key reads as 0, the same as getInstance().
            type = bundle.getInt("coupont_type");

        }

        if (type == 1) {

            customToolbarBackBtn.setVisibility(View.VISIBLE);
            customToolbarBackBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    self.finish();

                }

            });

        }

        mHeadView = new CouponHeadView(self);
        mShowView.addHeaderView(mHeadView);

        // The adapter is given mItems itself, so clearing or regrouping the list shows up after
        // notifyDataSetChanged.
        mAdapter = new CommodityListAdapter(mItems);

        // Pull-to-load stays off until the first page result decides whether more pages exist.
        mShowView.setPullLoadEnable(false);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);

        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (mAdapter != null) {

                    // Any change of scroll state clears the adapter's long-click position.
                    mAdapter.resetLongClickPosition();

                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // ignore

            }

        });

        mHeadView.setOnCouponListener(new CouponHeadView.OnCouponListener() {

            @Override
            public void onFilterSelectResult(int type, String id, String name, String viewType) {

                LogUtils.log(TAG, "哈哈哈" + type + " " + id + " " + name + " " + viewType);

                // These values also name the cache file; for example id "7" with view type "asc"
                // gives coupon_cache_7_asc.
                mSortId = id;
                mSortType = viewType;

                // Ignored if a request is already running, because of the loading guard in
                // onRefresh.
                CouponFragment.this.onRefresh();

            }

        });

        try {

            // If the header's sort view throws, the exception is swallowed and mSortId stays null;
            // the cache name then reads coupon_cache_null_desc.
            mSortId = mHeadView.getSortView().getSortId();

        } catch (Exception e) {

        }

        showLoadingView();

        onRefresh();

    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {

        LogUtils.log(TAG, "LogoutSuccessEvent=========");

        if (mAdapter != null) {

            // Only redraws the current rows; no new request is made.
            mAdapter.notifyDataSetChanged();

        }

    }

    @Subscribe
    public void onEvent(MakingValueEvent event) {

        LogUtils.log(TAG, "MakingValueEvent=========");

        if (mAdapter != null) {

            mAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onRefresh() {

        // A call while a request is pending is dropped, not queued.
        if (!mAdapter.isLoading()) {

            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
            // Page 1 with the refresh flag makes a successful result replace the rows, reload the
            // banner and rewrite the cache.
            mAdapter.setPageNum(1);
            mAdapter.resetLongClickPosition();
            getData();

        }

    }

    @Override
    public void onLoadMore() {

        if (!mAdapter.isLoading()) {

            mAdapter.setIsLoading(true);
            // Keeps the page number that the last successful load already advanced.
            mAdapter.setIsRefresh(false);
            getData();

        }

    }

    @Override
    public void onRetry() {

        // Without a network, only a toast is shown and the state view stays as it is.
        if (CommonUtil.isNetworkConnected()) {

            showLoadingView();
            CouponFragment.this.onRefresh();

        } else {

            ToastUtil.showToastRes(R.string.network_bad);

        }

    }

    @Override
    public void onToolbarDoubleClick() {

        mShowView.gotoTop();
        // The Handler uses the calling thread's looper, so the refresh runs on that thread 200 ms
        // after the jump to the top.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                CouponFragment.this.onRefresh();

            }

        }, 200L);

    }

    /**
     * 请求数据
     */
    private void getData() {

        // The page number comes from the adapter; the sort id and sort type are those last chosen
        // in the header.
        ApiHelper.getActivityGoods("9999", mAdapter.getPageNum(), mSortId, mSortType, "all_type_goods", new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int status, String jsonStr) {

                CouponFragment.this.showContentView();

                mShowView.stop();
                // The loading flag is cleared before parsing, so the early returns below still
                // leave onRefresh and onLoadMore usable.
                mAdapter.setIsLoading(false);

                BaseDetail obj = JsonUtil.parseObject(IndexHomeDetails.class, jsonStr);

                if (obj == null) {

                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;

                }

                // A nonzero error code shows the server message and leaves the rows and the page
                // number unchanged.
                if (obj.getError_code() != 0) {

                    ToastUtil.showToast(obj.getError_message());

                } else {

                    try {

                        IndexHomeDetails.IndexHomeDetail indexHomeDetail = (IndexHomeDetails.IndexHomeDetail) obj.getData();

                        if (indexHomeDetail == null) {

                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;

                        }

                        if (mAdapter.isRefresh()) {

                            mAdapter.setIsRefresh(false);
                            mItems.clear();

                            mHeadView.setData(indexHomeDetail.getBanner());

                            // Only refreshed first pages are cached, as raw JSON, one file per
                            // sort id and sort type.
                            CommonUtil.writeFileContent(AppConfig.CACHE_ROOT_DIR, "coupon_cache_" + mSortId + "_" + mSortType, jsonStr);

                        }

                        List<CommodityInfo> list = indexHomeDetail.getList();

                        // Groups the flat list into the row arrays held in mItems that the adapter
                        // shows.
                        RowGrouper.pairCommodities(list, mItems);
                        mAdapter.notifyDataSetChanged();

                        // 判断当前加载更多 是否是最后
                        if (list.size() < 10) {

                            // Fewer than 10 items is treated as the last page: pull-to-load stays
                            // enabled but the footer shows no more, for example after a page of 7.
                            mShowView.setPullLoadEnable(true);
                            mShowView.setFootNoMore();

                        } else {

                            // A full page turns on pull-to-load only when mItems holds more than 2
                            // rows.
                            if (mItems.size() > 2) {

                                mShowView.setPullLoadEnable(true);

                            }

                        }

                        // The page advances only when parsing succeeds. The catch below leaves it
                        // unchanged and ends loading with the no-more footer until a refresh.
                        mAdapter.setPageNum(mAdapter.getPageNum() + 1);

                    } catch (Exception e) {

                        // Also catches a failed cast of getData and a null list, leaving the rows
                        // already present.
                        LogUtils.log(TAG, "getActivityGoods parse failed: " + e);
                        ToastUtil.showToastRes(R.string.server_response_null);
                        mShowView.setFootNoMore();

                    }

                }

            }


            @Override
            public void onLoadFail(Throwable e, String jsonStr) {

                mShowView.stop();
                mAdapter.setIsLoading(false);

                // The no-network state is shown first and replaced below when there is data to
                // show.
                CouponFragment.this.showNoWifi();

                // 如果失败 读取缓存数据展示 再提示网络错误
                String cacheStr = "";

                // Only a failed first page reads the cache; a failed later page skips it.
                if (mAdapter.getPageNum() == 1) {

                    // Rows are cleared before the cache is read, so a first-page failure never
                    // keeps rows from an older sort.
                    mItems.clear();

                    cacheStr = CommonUtil.readFileOrEmpty(AppConfig.CACHE_ROOT_DIR, "coupon_cache_" + mSortId + "_" + mSortType);

                }

                if (!TextUtils.isEmpty(cacheStr)) {

                    BaseDetail obj = JsonUtil.parseObject(IndexHomeDetails.class, cacheStr);

                    if (obj != null && obj.getError_code() == 0) {

                        IndexHomeDetails.IndexHomeDetail indexHomeDetail = (IndexHomeDetails.IndexHomeDetail) obj.getData();

                        if (indexHomeDetail != null) {

                            List<CommodityInfo> list = indexHomeDetail.getList();

                            RowGrouper.pairCommodities(list, mItems);
                            mHeadView.setData(indexHomeDetail.getBanner());
                            mAdapter.notifyDataSetChanged();

                            mShowView.setPullLoadEnable(true);

                            // Advanced so the next load-more asks for the page after the cached
                            // one.
                            mAdapter.setPageNum(mAdapter.getPageNum() + 1);

                            CouponFragment.this.showContentView();

                        }

                    }

                } else {

                    // A failed later page returns to the content state so the rows already loaded
                    // stay visible; a first page with no usable cache stays in the no-network
                    // state.
                    if (mAdapter.getPageNum() != 1) {

                        CouponFragment.this.showContentView();

                    }

                }

                // Shown on every failure, whether or not cached data was found.
                ToastUtil.showToastRes(R.string.network_bad);

            }

        });

    }

}
