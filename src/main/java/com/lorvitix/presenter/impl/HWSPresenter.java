/*
 * Fetches the category list and hands it to the view for building tabs; every failure, parse or
 * network, shows the error view.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.JsonUtil;

import com.lorvitix.contract.HWSContract;
import com.lorvitix.entity.HWSCateDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.presenter.BasePresenter;

/**
 * 好物说分类：成功时把分类交给视图建 tab，失败显示错误页。
 */
public class HWSPresenter extends BasePresenter<HWSContract.View> implements HWSContract.Presenter {
    public HWSPresenter(Context context, HWSContract.View view) {
        super(context, view);
    }

    @Override
    public void loadCateData() {
        // The loading view is shown before the request so either outcome replaces it.
        view.showLoadingView();
        ApiHelper.getHwsCategories(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                HWSCateDetails details = JsonUtil.parseObject(HWSCateDetails.class, result);
                // A parse failure, nonzero error code, missing data or missing category list all
                // count as failure, so initCate never receives a null list.
                if (details == null || details.getError_code() != 0 || details.getData() == null
                        || details.getData().getCategory() == null) {
                    view.showErrorView();
                    return;
                }
                view.showContentView();
                view.initCate(details.getData().getCategory());
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                view.showErrorView();
            }
        });
    }
}
