/*
 * Loads one subject's topics with the chosen sort: each reply may refresh the header from the
 * first subject entry and passes its topics to the view. Paging state lives in the ParamDetail,
 * whose page rises after every delivered page whether or not it was the last.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.JsonUtil;

import com.lorvitix.entity.CommunityIndexDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.BasePresenter;
import com.lorvitix.ui.view.ISeminarView;

import java.util.HashMap;

/**
 * 话题页：话题信息（subject_list 第一项）给头部，帖子（topic_list）分页给列表；交付后页码加一。
 */
public class SeminarPresenter extends BasePresenter<ISeminarView> implements com.lorvitix.presenter.SeminarPresenter {
    public SeminarPresenter(Context context, ISeminarView view) {
        super(context, view);
    }

    public void load(final ParamDetail paramDetail) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("subject_id", "" + paramDetail.getSubject_id());
        map.put("sort", "" + paramDetail.getSort());
        map.put("page", "" + paramDetail.getPage());
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getTopicSubjectUrl(), map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                CommunityIndexDetails details = JsonUtil.parseObject(CommunityIndexDetails.class, result);
                // Parse failure, nonzero code and missing data are all reported as a network
                // problem.
                if (details == null || details.getError_code() != 0 || details.getData() == null) {
                    view.noNetwork();
                    return;
                }
                CommunityIndexDetails.CommunityIndexDetail data = details.getData();
                // Every page that carries subject info updates the header, not only the first.
                if (data.getSubject_list() != null && !data.getSubject_list().isEmpty()) {
                    view.updateHeadData(data.getSubject_list().get(0));
                }
                view.updateData(data.getTopic_list());
                // Example: page 5 with total_page 5 calls noMore and the page becomes 6.
                if (paramDetail.getPage() >= data.getTotal_page()) {
                    view.noMore();
                }
                paramDetail.setPage(paramDetail.getPage() + 1);
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                // The page stays as it was, so a retry requests the same page.
                view.noNetwork();
            }
        }, AESEnum.COMMUNITY);
    }
}
