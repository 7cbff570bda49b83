/*
 * Fetches one page of tip-off items for the presenter's current page and sort, then turns the
 * outcome into a call on the caller's listener. A parsed response whose success flag is set goes
 * to loadSuccess. A network error or a failure flag shows a toast and goes to loadFailure. All
 * results are dropped silently when the listener reports its view unavailable.
 */
package com.lorvitix.goods.tipOff.index;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.TipOffBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class TipOffIndexModel extends ExtraBaseModel<ITipOffIndexContract.Presenter> implements ITipOffIndexContract.Model {

    public TipOffIndexModel(ITipOffIndexContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<TipOffBean> loadedListener) {
        // Page and sort are read from the presenter when the request is made, so setSort must be
        // called before list for a new category to apply.
        ApiHelper.getTagGoods(presenter.getPage(), presenter.getSort(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String response) {
                // This check comes before any toast, so a response that arrives after the screen
                // is gone shows no message and does not touch the view.
                if (loadedListener != null && loadedListener.isViewUnavailable()) return;
                // An empty body, a body that cannot be parsed, or a reported failure shows a toast,
                // and the listener gets loadFailure.
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new Exception("Empty response"));
                    }
                    return;
                }
                TipOffBean bean = JsonUtil.parseObject(TipOffBean.class, response);
                if (bean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new Exception("Unparsable response"));
                    }
                    return;
                }
                // A parsed body can still report failure. Its error_message is both shown and
                // wrapped in the exception passed on.
                if (bean.isSuccess()) {
                    if (loadedListener != null) {
                        loadedListener.loadSuccess(bean);
                    }

                } else {
                    ToastUtil.showToast(bean.getError_message());
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new Exception(bean.getError_message()));
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable cause, String response) {
                if (loadedListener != null && loadedListener.isViewUnavailable()) return;

                if (loadedListener != null) {
                    loadedListener.loadFailure(cause);
                }
                // The listener is told of the failure before the network toast is shown.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
