/*
 * Loads users who liked a topic, one page per getList call, with the page counter held here and
 * reset by the caller through setPage. Page 1 empties the view's list before new items are added,
 * and the counter advances only after a page is delivered, so a failed page is requested again
 * next time.
 */
package com.lorvitix.presenter.impl;

import app.util.JsonUtil;

import com.lorvitix.entity.HeadPicDetailInfos;
import com.lorvitix.entity.HeadPicDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.IListPresenter;
import com.lorvitix.ui.view.IListView;

import java.util.HashMap;

/**
 * 赞过帖子的人：第 1 页先清空视图的列表，每页到达后页码加一。
 */
public class LikePresenter implements IListPresenter {
    private final IListView<HeadPicDetailInfos> view;
    /**
     * Next page to request; starts at 1 and rises by one per delivered page.
     */
    private int page = 1;

    public LikePresenter(IListView<HeadPicDetailInfos> view) {
        this.view = view;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void getList(ParamDetail paramDetail) {
        view.showLoading();
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + paramDetail.getTopic_id());
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getVoteUserUrl(), map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                view.hideLoading();
                HeadPicDetails details = JsonUtil.parseObject(HeadPicDetails.class, result);
                // Bad data on a later page is dropped silently; only on page 1 does it show the
                // no-data view.
                if (details == null || details.getError_code() != 0 || details.getData() == null || details.getData().getInfo() == null) {
                    if (page == 1) {
                        view.noDataAndNetwork();
                    }
                    return;
                }
                if (page == 1) {
                    view.getList().clear();
                }
                view.updateView(details.getData().getInfo());
                page++;
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                view.hideLoading();
                // A network failure shows the no-data view whatever the page.
                view.noDataAndNetwork();
            }
        }, AESEnum.COMMUNITY);
    }
}
