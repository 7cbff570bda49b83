/*
 * Fetches one page of goods for the index list and reports the outcome to a listener. list reads
 * the current page and sort from the presenter, passes them to ApiHelper.GetPddGoods, and sorts
 * the callback's result into success or failure. Only a non-empty body that parses into a bean
 * reporting isSuccess reaches loadSuccess. A transport error, empty body, unparsable body or
 * server-side error each call loadFailure and show a toast. When the listener says its view is
 * unavailable, the result is dropped without a toast.
 */
package com.lorvitix.goods.pdd.index;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.PddIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class PddIndexModel extends ExtraBaseModel<IPddIndexContract.Presenter> implements IPddIndexContract.Model {

    @Override
    public void list(final OnExtraListLoadedListener<PddIndexBean> listener) {
        // Page and sort are read when the request is made, so the presenter must update them
        // before calling list.
        int page = presenter.getPage();
        String sort = presenter.getSort();
        ApiHelper.GetPddGoods(sort, page, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable t, String str) {
                // A view that is gone gets neither a callback nor a toast, so nothing touches a
                // destroyed screen.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                if (listener != null) {
                    listener.loadFailure(t);
                }
                // The toast is shown even when no listener was given.
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int status, String jsonStr) {
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // An empty or unparsable body shows a toast and calls loadFailure.
                if (TextUtils.isEmpty(jsonStr)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new IllegalStateException());
                    }
                    return;
                }
                // A parse result of null is handled exactly like an empty body.
                PddIndexBean bean = JsonUtil.parseObject(PddIndexBean.class, jsonStr);
                if (bean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new IllegalStateException());
                    }
                    return;
                }

                // A parsed body can still carry a server-side failure, so the bean's own flag
                // decides which callback runs.
                if (bean.isSuccess()) {
                    if (listener != null) {
                        listener.loadSuccess(bean);
                    }
                } else {
                    // A server-side failure shows the server's message and calls loadFailure.
                    ToastUtil.showToast(bean.getError_message());
                    if (listener != null) {
                        listener.loadFailure(new IllegalStateException(bean.getError_message()));
                    }
                }
            }
        });
    }

    public PddIndexModel(IPddIndexContract.Presenter p) {
        super(p);
    }
}
