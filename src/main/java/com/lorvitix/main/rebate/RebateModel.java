/*
 * Fetches the rebate data through ApiHelper.getAppPicture, parses the response text into a
 * RebateBean and reports the outcome to the listener. Nothing is reported or toasted once the
 * listener says its view is unavailable. Only a bean that parses and whose isSuccess is true
 * reaches loadSuccess; every other outcome shows a toast and, when a listener is given, calls
 * loadFailure.
 */
package com.lorvitix.main.rebate;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.RebateBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class RebateModel extends ExtraBaseModel<IRebateContract.Presenter> implements IRebateContract.Model {
    public RebateModel(IRebateContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraLoadedListener<RebateBean> onLoadedListener) {
        ApiHelper.getAppPicture(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String desc) {
                // Checked first so that a response arriving after the screen is gone neither
                // updates it nor toasts; with a null listener the check is skipped, and the result
                // is only toasted or dropped.
                if (onLoadedListener != null && onLoadedListener.isViewUnavailable()) {
                    return;
                }

                // An empty body and unparsable JSON show the same toast, and both call
                // loadFailure.
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (onLoadedListener != null) {
                        onLoadedListener.loadFailure(new Exception("Empty response"));
                    }
                    return;
                }

                RebateBean bean = JsonUtil.parseObject(RebateBean.class, desc);
                if (bean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (onLoadedListener != null) {
                        onLoadedListener.loadFailure(new Exception("Unparsable response"));
                    }
                    return;
                }

                // isSuccess reads the server's own flag, so a well-formed body can still be a
                // failure that carries error_message.
                if (bean.isSuccess()) {
                    if (onLoadedListener != null) {
                        onLoadedListener.loadSuccess(bean);
                    }
                } else {
                    // The server's message is shown as given, and the listener gets loadFailure.
                    ToastUtil.showToast(bean.getError_message());
                    if (onLoadedListener != null) {
                        onLoadedListener.loadFailure(new Exception(bean.getError_message()));
                    }
                }

            }

            @Override
            public void onLoadFail(Throwable throwable, String s) {
                // Network failure: the listener is told before the toast, and the toast text is
                // fixed rather than taken from throwable or s.
                if (onLoadedListener != null && onLoadedListener.isViewUnavailable()) {
                    return;
                }

                if (onLoadedListener != null) {
                    onLoadedListener.loadFailure(throwable);
                }

                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
