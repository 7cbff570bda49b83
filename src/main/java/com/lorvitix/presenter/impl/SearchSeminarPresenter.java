/*
 * Loads topic pages for the picker, either the default list or keyword results, through one
 * request method whose search flag picks the URL, adds the keyword and routes results to the
 * matching view methods. The ParamDetail given carries the page number and is advanced after each
 * delivered page.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.JsonUtil;

import com.lorvitix.entity.CommunitySeminarDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.BasePresenter;
import com.lorvitix.ui.view.ISearchSeminarView;

import java.util.HashMap;

/**
 * 选择话题：默认列表与搜索结果各自分页；失败时告诉视图是哪一种（1001 列表，2001 搜索）。
 */
public class SearchSeminarPresenter extends BasePresenter<ISearchSeminarView> implements com.lorvitix.presenter.SearchSeminarPresenter {
    public SearchSeminarPresenter(Context context, ISearchSeminarView view) {
        super(context, view);
    }

    public void getData(ParamDetail paramDetail) {
        request(UrlConfig.getInstance().getSubjectListUrl(), paramDetail, false);
    }

    public void getSearchData(ParamDetail paramDetail) {
        request(UrlConfig.getInstance().getSearchSubjectUrl(), paramDetail, true);
    }

    private void request(String url, final ParamDetail paramDetail, final boolean search) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + paramDetail.getPage());
        if (search) {
            // Only searches send a keyword, concatenated into a string like the page number.
            map.put("keyword", "" + paramDetail.getKeyword());
        }
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                CommunitySeminarDetails details = JsonUtil.parseObject(CommunitySeminarDetails.class, result);
                // Parse failure, nonzero code or missing data all report the same failure code as
                // a network error.
                if (details == null || details.getError_code() != 0 || details.getData() == null) {
                    view.noNetwork(search ? 2001 : 1001);
                    return;
                }
                view.showContentView();
                if (search) {
                    view.updateSearchData(details.getData().getList());
                } else {
                    view.updateData(details.getData().getList());
                }
                // Example: page 3 with page_total 3 reports no more; the page still rises to 4, as
                // it does on every delivered page.
                if (paramDetail.getPage() >= details.getData().getPage_total()) {
                    if (search) {
                        view.noMoreSearchData();
                    } else {
                        view.noMoreData();
                    }
                }
                paramDetail.setPage(paramDetail.getPage() + 1);
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                // Failure leaves the page number unchanged, so the same page is asked for again.
                view.noNetwork(search ? 2001 : 1001);
            }
        }, AESEnum.COMMUNITY);
    }
}
