/*
 * Paged level-ranking list that keeps its own adapter and paging state instead of a ParamDetail.
 * requestData is the entry for every load: the loading flag drops calls while one is in flight,
 * and a sequence number makes callbacks from superseded requests return without touching state.
 * Page 1 replaces the list, later pages append, and a page shorter than 20 rows ends paging.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.LevelRankAdapter;
import com.lorvitix.contract.LevelRankContract;
import com.lorvitix.entity.LevelRankBean;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 等级排行：分页；一页不足 20 条即没有更多。
 */
public class LevelRankPresenter extends BasePresenter<LevelRankContract.View> implements LevelRankContract.Presenter {
    /**
     * Owned by the presenter and handed to the view in initRequestData, so the same adapter
     * survives refreshes.
     */
    private final LevelRankAdapter adapter = new LevelRankAdapter(new ArrayList<LevelRankBean.LevelRankInfo>());
    private int page = 1;
    private boolean loading;
    /**
     * Counts requests; each callback compares its captured value with the latest to detect that it
     * was superseded.
     */
    private int requestSeq;

    public LevelRankPresenter(Context context, LevelRankContract.View view) {
        super(context, view);
    }

    @Override
    public void onRetry() {
        initRequestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onRefresh() {
        // Clearing loading lets a refresh start even while a load-more is in flight; the newer seq
        // then makes the old reply be ignored.
        page = 1;
        loading = false;
        requestData();
    }

    @Override
    public void initRequestData() {
        view.setAdapter(adapter);
        view.showLoadingView();
        page = 1;
        requestData();
    }

    @Override
    public void requestData() {
        if (loading) {
            return;
        }
        loading = true;
        final int seq = ++requestSeq;
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getUserLevelRankUrl(), map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                // A stale reply returns here without clearing loading, because the newer request
                // owns that flag.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                view.requestFinish();
                LevelRankBean bean = JsonUtil.parseObject(LevelRankBean.class, result);
                if (bean == null || bean.getCode() == 0 && (bean.getData() == null || bean.getData().getList() == null)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (bean.getCode() != 0) {
                    ToastUtil.showToast(bean.getMsg());
                    return;
                }
                // page==1 means this reply answers the first page, so the old rows are dropped.
                if (page == 1) {
                    adapter.getItems().clear();
                }
                adapter.getItems().addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
                // Example: a full page of 20 rows moves page from 2 to 3; 13 rows show the no-more
                // footer and leave page at 2.
                if (bean.getData().getList().size() < 20) {
                    view.setFootNoMore();
                } else {
                    page++;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                view.requestFinish();
                // Only a failed first page replaces the screen with the error view; later pages
                // keep the list.
                if (page == 1) {
                    view.showErrorView();
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }
        }, AESEnum.COMMUNITY);
    }
}
