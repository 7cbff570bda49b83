/*
 * Loads the permission list through ApiHelper.getUserTask and turns the raw response into a
 * listener result. A successful parse with a server success flag calls loadSuccess with the parsed
 * PermissionBean. Every other outcome shows a toast, apart from a network failure, and calls
 * loadFailure. Neither callback is called once the listener reports that its view is unavailable.
 */
package com.lorvitix.assist.permission;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.bean.PermissionBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class PermissionModel extends BaseModel<IPermissionContract.Presenter> implements IPermissionContract.Model {

    public PermissionModel(IPermissionContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<PermissionBean> listener) {
        // getUserTask calls back with the raw response text and a status code; the code is not
        // read here.
        ApiHelper.getUserTask(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable t, String content) {
                // Stops quietly when the screen has gone away, so no callback reaches a closed
                // view.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                listener.loadFailure(t);
            }

            @Override
            public void onLoadSuccess(int code, String content) {
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // Empty or unparseable content shows a toast and reports loadFailure.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    listener.loadFailure(new Exception("Empty response"));
                    return;
                }
                // JsonUtil.parseObject returning null is treated the same as an empty body.
                PermissionBean baseBean = JsonUtil.parseObject(PermissionBean.class, content);
                if (baseBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    listener.loadFailure(new Exception("Unparsable response"));
                    return;
                }
                // A failure reported by the server is shown from its error_message and reported
                // as loadFailure.
                if (baseBean.isSuccess()) {
                    listener.loadSuccess(baseBean);
                } else {
                    ToastUtil.showToast(baseBean.getError_message());
                    listener.loadFailure(new Exception(baseBean.getError_message()));
                }
            }
        });
    }
}
