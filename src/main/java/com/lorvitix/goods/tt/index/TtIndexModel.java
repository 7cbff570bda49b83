/*
 * Loads one page of special-sale home goods and reports the result to an
 * OnExtraListLoadedListener. list reads page and sort from the presenter and passes them to
 * ApiHelper.getTypeNumGoods. The callback turns a network error, an empty or unparseable body, or
 * a reply whose isSuccess is false into loadFailure plus a toast. Only a parsed, successful
 * TtIndexBean reaches loadSuccess. A null listener still gets the toasts.
 */
package com.lorvitix.goods.tt.index;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.TtIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * 特卖首页Content model
 */
public class TtIndexModel extends ExtraBaseModel<ITtIndexContract.Presenter> implements ITtIndexContract.Model {
    /**
     * The presenter stored by ExtraBaseModel is read back on every list call for page and sort.
     */
    public TtIndexModel(ITtIndexContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<TtIndexBean> listener) {
        // The page is read once, before the request is sent, so a later setPage does not change a
        // request already in flight.
        int loadPage = presenter.getPage();
        ApiHelper.getTypeNumGoods(presenter.getSort(), loadPage, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable tr, String msg) {
                // Once the view is gone, neither the failure call nor the network toast happens.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                if (listener != null) {
                    listener.loadFailure(tr);
                }
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int statusCode, String responseString) {
                // The same guard as in onLoadFail: the reply is dropped without parsing or toasts.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // An empty body and one that fails to parse show the same toast, and the listener
                // is told the load failed.
                if (TextUtils.isEmpty(responseString)) {
                    if (listener != null) {
                        listener.loadFailure(new IllegalStateException("Empty server response"));
                    }
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                TtIndexBean bean = JsonUtil.parseObject(TtIndexBean.class, responseString);
                if (bean == null) {
                    if (listener != null) {
                        listener.loadFailure(new IllegalStateException("Unparseable server response"));
                    }
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // A parsed reply that reports failure shows the server's own message, and the
                // listener is told the load failed.
                if (bean.isSuccess()) {
                    if (listener != null) {
                        listener.loadSuccess(bean);
                    }
                } else {
                    if (listener != null) {
                        listener.loadFailure(new IllegalStateException(bean.getError_message()));
                    }
                    // The toast shows the same text that went into the exception, so the listener
                    // and the user see one message.
                    ToastUtil.showToast(bean.getError_message());
                }
            }
        });
    }
}
