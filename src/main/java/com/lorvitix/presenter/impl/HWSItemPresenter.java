/*
 * Loads one category's list page by page straight from ApiHelper, parsing the JSON here instead of
 * in a model. The ParamDetail passed in carries the paging state: its loading flag is cleared on
 * every reply, its refresh flag decides whether the adapter is emptied first, and its page number
 * advances only while the server reports more.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.HWSAdapter;
import com.lorvitix.contract.HWSItemContract;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.entity.HWSDetails;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.BasePresenter;

/**
 * 好物说某一分类的分页列表。
 */
public class HWSItemPresenter extends BasePresenter<HWSItemContract.View> implements HWSItemContract.Presenter {
    public HWSItemPresenter(Context context, HWSItemContract.View view) {
        super(context, view);
    }

    @Override
    public void loadData(final ParamDetail paramDetail, final HWSAdapter hwsAdapter) {
        ApiHelper.getCategoryHwsList(paramDetail.getId(), paramDetail.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                view.showViewStop();
                paramDetail.setLoading(false);
                HWSDetails details = JsonUtil.parseObject(HWSDetails.class, result);
                // Since && binds tighter than ||, this catches an unparsable body or a success
                // code with no data or list; a nonzero code falls through to the server's own
                // message below.
                if (details == null || details.getError_code() == 0 && (details.getData() == null || details.getData().getList() == null)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (details.getError_code() != 0) {
                    ToastUtil.showToast(details.getError_message());
                    return;
                }
                PageDetail<HWSDetail> page = details.getData();
                if (paramDetail.isRefresh()) {
                    view.refreshDefaultValue();
                    // Clearing happens only on a refresh reply, and the flag is reset so the
                    // following pages append.
                    hwsAdapter.getItems().clear();
                    paramDetail.setRefresh(false);
                }
                hwsAdapter.getItems().addAll(page.getList());
                hwsAdapter.notifyDataSetChanged();
                view.showContentView();
                // Example: page 3 with more==0 shows the no-more footer and stays at 3; any other
                // value moves the next request to page 4.
                if (page.getMore() == 0) {
                    view.setFootNoMore();
                } else {
                    paramDetail.setPage(paramDetail.getPage() + 1);
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                view.showViewStop();
                paramDetail.setLoading(false);
                // A failed refresh swaps in the no-network page; a failed load-more keeps the list
                // and only toasts.
                if (paramDetail.isRefresh()) {
                    view.showNoWifi();
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }
        });
    }
}
