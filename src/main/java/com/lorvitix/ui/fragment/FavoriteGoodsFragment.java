/*
 * Shows the user's favorited goods as a paged, pull-to-refresh list, and fetches the pages with
 * ApiHelper.getUserFavorite. onLazyLoad configures the ShowView, creates the adapter over mItems
 * and starts the first load through onRetry. onRefresh and onLoadMore set the adapter's loading
 * and refresh flags before getData runs. The getData callback walks a nested response, data then
 * user_favorite_info then list, and appends rows. It decides whether more pages exist by comparing
 * the row count with favorite_total. Main-thread events either remove an unfavorited item or
 * reload this tab.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.CommonUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.FavoriteGoodsAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.FavoriteDetails;
import com.lorvitix.event.FavoriteEvent;
import com.lorvitix.event.FavoriteRefreshEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏-商品
 */
public class FavoriteGoodsFragment extends Base2Fragment implements
        PullRefreshListView.IXListViewListener {
    /**
     * Set by FavoriteGoodsFragment_ViewBinding. It drives the list, its footer, its scroll
     * position and its pull animation.
     */
    @BindView(R.id.common_show_view)
    public ShowView mShowView;
    private FavoriteGoodsAdapter mAdapter;
    /**
     * Rows handed to the adapter. Each mutation below is followed by notifyDataSetChanged.
     */
    private final List<CommodityInfo> mItems = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteEvent message) {
        // Only cancel events matter here. The list is walked by index, and a row whose spare_id
        // equals the event's goods id is removed.
        if (message.isCancelFavorite()) {
            String goods_id = message.getGoodsId();
            for (int i = 0; i < mItems.size(); i++) {
                //找到对应的数据
                if (goods_id.equals(mItems.get(i).getSpare_id())) {
                    mItems.remove(i);
                }
            }
            // The list is redrawn once, after the loop.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyLoad() {
        mShowView.setGotoTopCount(5);
        mShowView.setXListViewListener(this);
        mAdapter = new FavoriteGoodsAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        onRetry();
    }

    @Override
    public void onLoadMore() {
        // The loading flag blocks overlapping requests until a getData callback clears it. A false
        // refresh flag makes the response append to the list.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            getData();
        }
    }

    @Override
    public void onRefresh() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
            // A refresh always requests page 1. The refresh flag makes the next successful
            // response replace the list and reset the page cursor instead of appending to it.
            getData();
        }
    }

    @Override
    public void onRetry() {
        // Without a connection, the no-network view and a toast are shown and nothing is
        // requested. With one, the loading view is shown first and then a refresh runs.
        if (CommonUtil.isNetworkConnected()) {
            showLoadingView();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteRefreshEvent message) {
        // Only a GOODS-tab event scrolls to the top and reloads page 1.
        if (message.type == FavoriteRefreshEvent.TabType.GOODS) {
            mShowView.gotoTop();
            onRefresh();
        }
    }

    private void getData() {
        // Page 1 is requested on refresh, otherwise the adapter's stored page number, which the
        // success branch advances.
        ApiHelper.getUserFavorite(mAdapter.isRefresh() ? 1 : mAdapter.getPageNum(),
                new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int requestId, String data) {
                        // The loading flag and pull animation are reset before parsing, so a null
                        // or error response still lets the user retry.
                        showContentView();
                        mAdapter.setIsLoading(false);
                        mShowView.stop();
                        BaseDetail<FavoriteDetails.FavoriteDetail> baseDetails =
                                JsonUtil.parseObject(FavoriteDetails.class, data);
                        if (baseDetails == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // This response type carries error_code and error_message rather than code
                        // and msg.
                        switch (baseDetails.getError_code()) {
                            case 0://数据返回成功
                                // The rows are cleared before the null checks, so a refresh with
                                // missing data ends with an empty list.
                                if (mAdapter.isRefresh()) {
                                    mItems.clear();
                                    mAdapter.setPageNum(1);
                                }
                                FavoriteDetails.FavoriteDetail detail = baseDetails.getData();
                                if (detail == null) {
                                    mAdapter.setIsRefresh(false);
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtil.showToastRes(R.string.server_response_null);
                                    return;
                                }
                                FavoriteDetails.FavoriteInfos infos = detail.getUser_favorite_info();
                                // A missing user_favorite_info counts as no more data. The empty
                                // view is shown if nothing has been collected, otherwise the
                                // footer shows no more, and the cursor is not advanced.
                                if (infos == null) {
                                    mAdapter.setIsRefresh(false);
                                    mAdapter.notifyDataSetChanged();
                                    if (RowGrouper.isEmpty(mItems)) {
                                        showEmptyView("您还没有收藏商品哦~");
                                    } else {
                                        mShowView.setFootNoMore();
                                    }
                                } else {
                                    List<CommodityInfo> list = infos.getList();
                                    if (list != null) {
                                        mItems.addAll(list);
                                        // Paging ends by row count, not by page count. With
                                        // favorite_total 25 and pages of 10, the row count goes
                                        // 10, then 20, then 25. The cursor goes to 2 and then 3,
                                        // and at 25 >= 25 the footer shows no more.
                                        if (mItems.size() >= detail.getFavorite_total()) {
                                            //已经没有更多的数据了
                                            mShowView.setFootNoMore();
                                        } else {
                                            //当前还需要继续加载数据
                                            mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                                        }
                                    } else {
                                        // A null page list also ends paging.
                                        mShowView.setFootNoMore();
                                    }
                                    mAdapter.setIsRefresh(false);
                                    mAdapter.notifyDataSetChanged();
                                    // This check runs after appending, so the empty view appears
                                    // only when no rows exist at all.
                                    if (RowGrouper.isEmpty(mItems)) {
                                        showEmptyView("您还没有收藏商品哦~");
                                    }
                                }
                                break;
                            //登录信息失效，清除本地用户数据
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                ToastUtil.showToast(baseDetails.getError_message());
                                UserUtil.clearUserData();
                                break;
                            default:
                                ToastUtil.showToast(baseDetails.getError_message());
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable throwable, String data) {
                        // Failure clears the loading flag so further requests are possible, and
                        // shows the no-network view.
                        mShowView.stop();
                        mAdapter.setIsLoading(false);
                        ToastUtil.showToastRes(R.string.network_bad);
                        showNoWifi();
                    }
                });
    }

    public static FavoriteGoodsFragment newInstance() {
        return new FavoriteGoodsFragment();
    }
}
