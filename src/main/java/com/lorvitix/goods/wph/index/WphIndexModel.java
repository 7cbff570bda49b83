/*
 * Requests one page of goods for the index screen, using the presenter's current sort and page,
 * and turns the raw response into a callback outcome. Each response path calls at most one of
 * loadSuccess or loadFailure. Neither is called, and no toast is shown, when the callback reports
 * that its view is unavailable. Empty, unparseable or non-success responses show a toast as well
 * as failing, and a network failure shows the network-bad toast.
 */
package com.lorvitix.goods.wph.index;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.WphIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class WphIndexModel extends ExtraBaseModel<IWphIndexContract.Presenter> implements IWphIndexContract.Model {
    @Override
    public void list(final OnExtraListLoadedListener<WphIndexBean> callback) {
        // The page is read once, before the request, so the request uses the page that is current
        // when list is called.
        int page = presenter.getPage();
        ApiHelper.getVopGoods(presenter.getSort(), page, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String content) {
                // The early return skips both the callback and the toast once the view is gone. A
                // null callback still gets the toast.
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                if (callback != null) {
                    callback.loadFailure(error);
                }
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int errorCode, String content) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                // An empty or unparseable body toasts and reports a failure to the callback.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (callback != null) {
                        callback.loadFailure(new Exception("empty response"));
                    }
                    return;
                }
                // A null result from parseObject is treated as an unparseable body and reported as
                // a failure.
                WphIndexBean baseBean = JsonUtil.parseObject(WphIndexBean.class, content);
                if (baseBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (callback != null) {
                        callback.loadFailure(new Exception("unparseable response"));
                    }
                } else {
                    // A non-success bean shows the server message and reports a failure to the callback.
                    if (baseBean.isSuccess()) {
                        if (callback != null) {
                            callback.loadSuccess(baseBean);
                        }
                    } else {
                        // The server's error message is used twice: shown as the toast and used as
                        // the failure exception's message.
                        ToastUtil.showToast(baseBean.getError_message());
                        if (callback != null) {
                            callback.loadFailure(new Exception(baseBean.getError_message()));
                        }
                    }
                }
            }
        });
    }


    public WphIndexModel(IWphIndexContract.Presenter presenter) {
        super(presenter);
    }
}
