/*
 * Requests share information for a commodity through ApiHelper and turns the raw response into a
 * JdShareCommodityBean for an OnExtraLoadedListener. A network error, an empty or unparsable body,
 * or a failure flagged by the server each shows a toast and calls loadFailure. A bean whose
 * success flag is set goes to loadSuccess. The listener may be null. When the listener reports its
 * view as unavailable, the callback returns before any toast or notification.
 */
package com.lorvitix.goods.jd.share;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.JdShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class JdShareCommodityModel extends ExtraBaseModel<IJdShareCommodityContract.Presenter> implements IJdShareCommodityContract.Model {
    public JdShareCommodityModel(IJdShareCommodityContract.Presenter extraPresenter) {
        super(extraPresenter);
    }

    @Override
    public void info(int type, String commodityId, String commodityTitle, final OnExtraLoadedListener<JdShareCommodityBean> listener) {
        // 请求信息
        ApiHelper.shareGoodsToPlatform(type, commodityId, commodityTitle, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String result) {
                // Checked first, so nothing is shown or reported once the screen is gone.
                if (null != listener && listener.isViewUnavailable()) {
                    return;
                }

                if (null != listener) {
                    listener.loadFailure(throwable);
                }

                // The toast appears even when no listener was given.
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int code, String result) {
                if (null != listener && listener.isViewUnavailable()) {
                    return;
                }

                // An empty body or JSON that parses to null shows a toast and is reported
                // through loadFailure.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (null != listener) {
                        listener.loadFailure(new Exception("empty response"));
                    }
                    return;
                }

                // A null result from JsonUtil.parseObject is treated as an unparsable body.
                JdShareCommodityBean bean = JsonUtil.parseObject(JdShareCommodityBean.class, result);
                if (null == bean) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (null != listener) {
                        listener.loadFailure(new Exception("unparsable response"));
                    }
                    return;
                }

                // Success is judged by the bean's own flag; the code argument of this callback is
                // not read.
                if (bean.isSuccess()) {
                    if (null != listener) {
                        listener.loadSuccess(bean);
                    }
                } else {
                    // When the server reports failure, its error message is shown and the
                    // listener is notified.
                    ToastUtil.showToast(bean.getError_message());
                    if (null != listener) {
                        listener.loadFailure(new Exception(bean.getError_message()));
                    }
                }
            }
        });
    }
}
