/*
 * Loads the daily must-eat goods page by page into one shared adapter. requestData sends the
 * current sort and page and appends the returned rows. On page 1 it also refreshes the head and
 * clears the old rows. The loading flag and requestSeq work together: only one request runs at a
 * time, and an answer from a request that has been superseded is dropped.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.contract.EatContract;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.EatDetail;
import com.lorvitix.entity.EatDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.presenter.BasePresenter;
import com.lorvitix.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 每日必吃：第 1 页带头部（分类、置顶商品），商品两件一行分页；more 为 "0" 时没有更多。
 */
public class EatPresenterImpl extends BasePresenter<EatContract.View> implements EatContract.Presenter {
    /**
     * Each item is an array of goods that fills one list row.
     */
    private final CommodityListAdapter adapter = new CommodityListAdapter(new ArrayList<CommodityInfo[]>());
    private String sortId = "";
    private String sortType = "";
    /**
     * The page the next request will ask for. It advances only after a page that has more behind
     * it.
     */
    private int page = 1;
    /**
     * True while a request is running, so repeated load-more calls send only one request.
     */
    private boolean loading;
    /**
     * Numbers each request. A callback whose number is not the latest does nothing.
     */
    private int requestSeq;

    public EatPresenterImpl(Context context, EatContract.View view) {
        super(context, view);
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public void onRetry() {
        view.showLoadingView();
        initRequestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing loading lets a refresh go out even while a load-more is running. The new
        // sequence number then makes that older answer be ignored.
        loading = false;
        view.goListTop();
        requestData();
    }

    @Override
    public void initRequestData() {
        // The adapter is set again on each init and retry; it is the same adapter instance each
        // time.
        view.setAdapter(adapter);
        page = 1;
        requestData();
    }

    @Override
    public void requestData() {
        if (loading) return;
        loading = true;
        final int seq = ++requestSeq;
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("sort_name", "" + sortId);
        map.put("sort", "" + sortType);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "eat", "index");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                // A stale answer returns before touching loading, which now belongs to the newer
                // request.
                if (seq != requestSeq) return;
                loading = false;
                view.requestFinish();
                EatDetails details = JsonUtil.fromJson(EatDetails.class, result);
                // The && binds tighter than ||. So this catches an unparsable answer or a success
                // code with no data; an error code with no data falls through to the server
                // message.
                if (details == null || details.getCode() == 0 && details.getData() == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (details.getCode() != 0) {
                    ToastUtil.showToast(details.getMsg());
                    return;
                }
                EatDetail detail = details.getData();
                // Page 1 replaces the head and drops all rows, so a refresh never appends to old
                // goods.
                if (page == 1) {
                    view.updateHead(detail);
                    adapter.getItems().clear();
                }
                ListUtils.appendRows(detail.getList(), adapter.getItems());
                adapter.notifyDataSetChanged();
                // Paging stops when more is "0" or the page is empty. Otherwise page advances,
                // e.g. from 1 to 2, ready for the next load-more.
                if ("0".equals(detail.getMore()) || ListUtils.isEmpty(detail.getList())) {
                    view.setFootNoMore();
                } else {
                    page++;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                if (seq != requestSeq) return;
                loading = false;
                view.requestFinish();
                // The full error view is shown only when nothing is on screen. Otherwise a toast
                // appears and the rows already loaded stay.
                if (page == 1 && adapter.getItems().isEmpty()) {
                    view.showErrorView();
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }
        });
    }
}
