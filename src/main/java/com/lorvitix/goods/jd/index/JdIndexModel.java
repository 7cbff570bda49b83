/*
 * Loads one page of index goods from the API and reports the outcome to a listener. The presenter
 * supplies the page and sort order, `ApiHelper.getJdEliteGoods` makes the request, and its
 * callback turns the raw JSON into a `JdIndexBean`. That bean goes to `loadSuccess` only when it
 * parses and `isSuccess()` holds. An empty body, unparseable JSON, a failed business result or a
 * network error each show a toast and call `loadFailure`. Neither happens when the listener
 * reports its view unavailable.
 */
package com.lorvitix.goods.jd.index;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.request.OnLoadedListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.JdIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * Func: JD首页 model
 */

public class JdIndexModel extends ExtraBaseModel<IJdIndexContract.Presenter> implements IJdIndexContract.Model {
    public JdIndexModel(IJdIndexContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(OnExtraListLoadedListener<JdIndexBean> loadedListener) {
        // The page is read once, before the request starts, so the request uses the presenter's
        // page at the moment `list` is called.
        int page = presenter.getPage();
        // 加载list
        ApiHelper.getJdEliteGoods(presenter.getSort(), "", "", page, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int resultCode, String result) {
                // The listener is viewed as an `OnLoadedListener` to reach `isViewUnavailable`.
                OnLoadedListener listener = loadedListener;
                // When the view is gone, the result is dropped silently: no toast and no callback,
                // so nothing touches a dead screen.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // An empty or unparseable response shows a toast and reports loadFailure.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new IllegalStateException());
                    }
                    return;
                }
                // A null from parsing is treated like an empty body below: same toast, same
                // failure.
                JdIndexBean jdIndexBean = JsonUtil.parseObject(JdIndexBean.class, result);
                if (jdIndexBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new IllegalStateException());
                    }
                    return;
                }
                // On a failed business result, the server's error message is shown and the
                // listener is told of the failure.
                if (jdIndexBean.isSuccess()) {
                    if (loadedListener != null) {
                        loadedListener.loadSuccess(jdIndexBean);
                    }
                } else {
                    // The server's `error_message` is used twice, as toast text and as the
                    // exception message passed to the listener.
                    ToastUtil.showToast(jdIndexBean.getError_message());
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new IllegalStateException(jdIndexBean.getError_message()));
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String errMsg) {
                OnLoadedListener listener = loadedListener;
                // This is the same early exit as on success, checked before any callback or toast.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                if (loadedListener != null) {
                    loadedListener.loadFailure(throwable);
                }
                // The toast comes after `loadFailure`, and it always shows the fixed network
                // message.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
