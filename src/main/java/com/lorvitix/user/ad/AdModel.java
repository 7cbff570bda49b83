/*
 * Requests the video ad channel list and reports to the given listener, showing a toast itself for
 * empty or error replies but not for network failures. Both callbacks return early when the
 * listener says its view is gone.
 */
package com.lorvitix.user.ad;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.entity.AdBean;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;

/**
 * 看视频赚Z币的广告渠道列表
 */
public class AdModel extends BaseModel<IAdContract.Presenter> implements IAdContract.Model {

    public AdModel(IAdContract.Presenter p) {
        super(p);
    }

    @Override
    public void list(final OnExtraListLoadedListener<AdBean> callback) {
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "video", "index");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, ApiHelper.getUserParams(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int errorCode, String response) {
                // Checked first so nothing, toasts included, reaches a view that has been closed.
                if (callback.isViewUnavailable()) {
                    return;
                }
                // An empty body is treated like an unparsable one without calling the parser.
                AdBean adBean = TextUtils.isEmpty(response) ? null : JsonUtil.parseObject(AdBean.class, response);
                if (adBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    callback.loadFailure(new Exception("Empty or unparsable response"));
                } else if (adBean.isSuccess()) {
                    callback.loadSuccess(adBean);
                } else {
                    ToastUtil.showToast(adBean.getError_message());
                    // The server's message becomes the exception text, so the listener sees the
                    // same reason as the toast.
                    callback.loadFailure(new Exception(adBean.getError_message()));
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String strErrMsg) {
                if (callback.isViewUnavailable()) {
                    return;
                }
                callback.loadFailure(throwable);
            }
        });
    }
}
