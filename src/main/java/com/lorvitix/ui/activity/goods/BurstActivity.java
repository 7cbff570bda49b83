/*
 * Shows a pull-to-refresh, paged list of goods under a banner header, fed by ApiHelper.getNewList.
 * init builds the header and adapter, then calls onRefresh for the first request. Pull-to-refresh,
 * load-more, retry and a toolbar double-tap all lead into getData. The adapter holds the shared
 * paging state (current page, loading flag, refresh flag), which the request callbacks read and
 * update; the loading flag allows only one request at a time. Each successful page is appended to
 * mItems after dropping goods whose num_iid was already seen, with hashMap as the seen-set.
 */
package com.lorvitix.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.BurstAdapter;
import com.lorvitix.entity.BurstDetail;
import com.lorvitix.entity.BurstDetails;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.BurstHeadView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 今日爆款
 */

public class BurstActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.burst_show_view)
    public ShowView mShowView;
    /**
     * Seen-set of num_iid values for the goods in mItems; only the keys matter and the values are
     * empty strings. It is cleared together with mItems when a refresh response arrives.
     */
    private final HashMap<String,String> hashMap = new HashMap();
    /**
     * The adapter is built over this list, and the code only changes it in place before calling
     * notifyDataSetChanged; the field is never reassigned.
     */
    private final List<GoodsInfo> mItems = new ArrayList<>();
    private BurstAdapter mAdapter;
    private BurstHeadView burstHeadView;

    public static void start(Context context) {
        Intent intent = new Intent(context, BurstActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_burst;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("今日爆款");
        // The header starts empty; the success handler fills its banner only on a refresh
        // response.
        burstHeadView = new BurstHeadView(self);
        mShowView.addHeaderView(burstHeadView);
        mAdapter = new BurstAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);

        // The loading view stays until the first response arrives, which replaces it with
        // showContentView on success or showNoWifi on failure.
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Ignored while a request is pending, so a load-more during a refresh cannot fetch twice.
        // Clearing the refresh flag makes the response append rather than replace.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            getData();
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1 and the refresh flag is set, so the success handler replaces the
        // banner and clears the items and the seen-set. The old rows stay visible until then. Does
        // nothing while another request is pending.
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
            mAdapter.setPageNum(1);
            getData();
        }
    }

    @Override
    public void onRetry() {
        // Without a connection, only a toast is shown and the current view is left unchanged.
        if (CommonUtil.isNetworkConnected()) {
            showLoadingView();
            onRefresh();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        // Refresh runs 200 ms after scrolling to the top; if a request is already running, the
        // delayed onRefresh does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 200);
    }

    /**
     * Requests the adapter's current page. Both callbacks first stop the list indicator and clear
     * the loading flag, so a later pull can start another request.
     */
    private void getData() {
        ApiHelper.getNewList(mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String resultDesc) {
                mShowView.stop();
                mAdapter.setIsLoading(false);
                // Page 1 means an initial load or a refresh, since onRefresh resets it, so the
                // whole screen switches to the no-network view. A failed later page only toasts
                // and keeps its page number, so the next load-more asks for the same page again.
                if (mAdapter.getPageNum() == 1) {
                    showNoWifi();
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }

            @Override
            public void onLoadSuccess(int retTag, String response) {
                // The content view is shown before parsing, so it replaces the loading view even
                // when parsing or the error code then fails.
                showContentView();
                mShowView.stop();
                mAdapter.setIsLoading(false);
                BurstDetails burstDetails = JsonUtil.parseObject(BurstDetails.class, response);
                if (burstDetails == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                } else {
                    if (burstDetails.getError_code() != 0) {
                        ToastUtil.showToast(burstDetails.getError_message());
                    } else {
                        BurstDetail burstDetail = burstDetails.getData();
                        if (burstDetail == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        try {
                            // Replacing the banner and clearing the lists happen only on the first
                            // response after a refresh; resetting the flag makes them happen once.
                            if (mAdapter.isRefresh()) {
                                burstHeadView.setData(burstDetail.getBanner());
                                mAdapter.setIsRefresh(false);
                                mItems.clear();
                                hashMap.clear();
                            }
                            List<GoodsInfo> goodsList = burstDetail.getList();
                            if (goodsList == null) {
                                goodsList = new ArrayList<>();
                            }
                            //去重
                            for (int i = 0; i < goodsList.size(); i++) {
                                GoodsInfo goodsInfo = goodsList.get(i);
                                // Drops goods already listed: if page 2 returns a num_iid that
                                // came on page 1, the new copy is skipped and the first keeps its
                                // position.
                                if (!hashMap.containsKey(goodsInfo.getNum_iid())) {
                                    mItems.add(goodsInfo);
                                    hashMap.put(goodsInfo.getNum_iid()+"","");
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // Any more value other than 1 marks the last page and shows the
                            // no-more footer.
                            if(burstDetail.getMore()!=1){
                                mShowView.setFootNoMore();
                            }
                            // Checked after merging, so the empty view appears only when nothing
                            // has been collected at all, not when a later page adds nothing new.
                            if (RowGrouper.isEmpty(mItems)) {
                                showEmptyView("暂无内容哦~");
                            }
                            //当成功的时候才累加nextPage
                            mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                        } catch (Exception e) {
                            // An exception thrown before the page increment leaves the page number
                            // unchanged, so the same page is requested again next time.
                            e.printStackTrace();
                            ToastUtil.showToastRes(R.string.server_response_null);
                        }
                    }
                }
            }
        });
    }
}
