/*
 * Fetches the coupon page's template data through ApiHelper.getTemplateData, keyed by the
 * presenter's sort value, and turns the raw reply into a ChannelCouponBean for the listener passed
 * to list. Both callbacks first ask the listener whether its view is unavailable. If so, they
 * return without a callback or a toast. Every failure path also shows a toast.
 */
package com.lorvitix.goods.channel.coupon;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelCouponBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * Loads the channel coupon data. Only a parsed response flagged as success reaches loadSuccess;
 * every other outcome reaches loadFailure.
 */
public class ChannelCouponModel
        extends ExtraBaseModel<IChannelCouponContract.Presenter>
        implements IChannelCouponContract.Model {

    public ChannelCouponModel(IChannelCouponContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<ChannelCouponBean> loadedListener) {
        // getSort is read when the request starts, so the activity must have set it beforehand.
        ApiHelper.getTemplateData(presenter.getSort(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                // Dropping the result here means nothing is delivered to, or shown over, a screen
                // that is gone.
                if (loadedListener != null && loadedListener.isViewUnavailable()) {
                    return;
                }
                // A null listener is tolerated: the toast below still appears.
                if (loadedListener != null) {
                    loadedListener.loadFailure(throwable);
                }
                // The network_bad message is shown whatever the throwable or errorMsg says.
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int code, String data) {
                if (loadedListener != null && loadedListener.isViewUnavailable()) {
                    return;
                }
                // An empty body, or one that does not parse, shows a toast. The listener then gets
                // loadFailure.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new Exception("Empty response"));
                    }
                    return;
                }
                // A null result is treated like an empty body.
                final ChannelCouponBean params = JsonUtil.parseObject(ChannelCouponBean.class, data);
                if (params == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new Exception("Unparsable response"));
                    }
                    return;
                }
                // The bean's own success flag decides which listener method runs, not the
                // HTTP-level code.
                if (params.isSuccess()) {
                    if (loadedListener != null) {
                        loadedListener.loadSuccess(params);
                    }
                } else {
                    // A response not flagged as success shows its error message, and the listener
                    // gets loadFailure.
                    ToastUtil.showToast(params.getError_message());
                    if (loadedListener != null) {
                        // The server's error message becomes the exception's message, so the
                        // listener sees the same text as the toast.
                        loadedListener.loadFailure(new Exception(params.getError_message()));
                    }
                }
            }
        });
    }
}
