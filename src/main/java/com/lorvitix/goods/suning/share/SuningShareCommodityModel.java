/*
 * Sends the share request through ApiHelper.submitShareGoods and turns the raw response into a
 * SuningShareCommodityBean for the listener. Both callbacks return at once when the listener
 * reports that its view is unavailable. A failure reaches the listener and also shows a network
 * toast. An empty response, an unparseable response or a bean whose isSuccess is false only shows
 * a toast, and the listener hears nothing.
 */
package com.lorvitix.goods.suning.share;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.SuningShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class SuningShareCommodityModel extends ExtraBaseModel<ISuningShareCommodityContract.Presenter> implements ISuningShareCommodityContract.Model {
    public SuningShareCommodityModel(ISuningShareCommodityContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void info(int shareType, String numIid, String shareTitle, String shareContent, final OnExtraLoadedListener<SuningShareCommodityBean> listener) {
        ApiHelper.submitShareGoods(shareType, numIid, shareTitle, shareContent, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String result) {
                // This check runs first, so nothing happens after the view is gone, not even a
                // toast.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                if (listener != null) {
                    listener.loadFailure(e);
                }
                // The toast is shown even when listener is null.
                ToastUtil.showRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int times, String result) {
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // An empty body and a failed parse both end with the same toast and no listener
                // call.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showRes(R.string.server_response_null);
                    return;
                }
                SuningShareCommodityBean suningShareBean = JsonUtil.fromJson(SuningShareCommodityBean.class, result);
                if (suningShareBean == null) {
                    ToastUtil.showRes(R.string.server_response_null);
                    return;
                }
                if (suningShareBean.isSuccess()) {
                    if (listener != null) {
                        listener.loadSuccess(suningShareBean);
                    }
                } else {
                    // Shows the server's own error_message; the listener gets neither success nor
                    // failure here.
                    ToastUtil.showText(suningShareBean.getError_message());
                }
            }
        });
    }
}
