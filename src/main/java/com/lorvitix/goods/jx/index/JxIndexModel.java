/*
 * Loads one page of the goods list through ApiHelper, using the presenter's current sort and page,
 * and turns the raw JSON reply into a JxIndexBean. Each callback first drops the result when the
 * listener reports its view is unavailable. Otherwise failures reach the listener's loadFailure
 * together with a toast, and only a parsed bean flagged as successful reaches loadSuccess. The
 * sort and page are read from the presenter, so the presenter must set them before list is called.
 */
package com.lorvitix.goods.jx.index;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.request.OnLoadedListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.JxIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class JxIndexModel extends ExtraBaseModel<IJxIndexContract.Presenter> implements IJxIndexContract.Model {
    public JxIndexModel(IJxIndexContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(OnExtraListLoadedListener<JxIndexBean> loadedListener) {
        // The page is read once, when the request is made, so changing the presenter's page
        // afterwards does not affect this request.
        int p = presenter.getPage();
        ApiHelper.getCategoryGoodsList(presenter.getSort(), p, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String message) {
                // When the view is gone, the callback returns before any toast or listener call.
                if (loadedListener != null && loadedListener.isViewUnavailable()) {
                    return;
                }
                if (loadedListener != null) loadedListener.loadFailure(throwable);
                // The network error toast is shown even when the listener is null.
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int i, String bean) {
                if (loadedListener != null && loadedListener.isViewUnavailable()) {
                    return;
                }
                // An empty body and unparseable JSON both show the empty-response toast and report
                // a failure to the listener.
                if (TextUtils.isEmpty(bean)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new IllegalStateException());
                    }
                    return;
                }
                JxIndexBean jxIndexBean = JsonUtil.parseObject(JxIndexBean.class, bean);
                if (jxIndexBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new IllegalStateException());
                    }
                    return;
                }
                // Only a bean marked as a success reaches loadSuccess. Otherwise the server's
                // error message is toasted and loadFailure is called.
                if (jxIndexBean.isSuccess()) {
                    if (loadedListener != null)
                        loadedListener.loadSuccess(jxIndexBean);
                    return;
                }
                // The exception passed to loadFailure carries the same server message that was
                // just toasted.
                ToastUtil.showToast(jxIndexBean.getError_message());
                if (loadedListener != null)
                    loadedListener.loadFailure(new IllegalStateException(jxIndexBean.getError_message()));
            }
        });
    }
}
