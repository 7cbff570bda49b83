/*
 * Fetches the share list through ApiHelper.getGlobalConfig and reports the outcome to an
 * OnExtraListLoadedListener supplied by the presenter. A response is checked in stages: view
 * availability first, then an empty body, then the JSON parse into ShareListBean, then the bean's
 * own success flag. After the availability check passes, exactly one of loadSuccess or loadFailure
 * is called. When the listener reports its view unavailable, neither is called and no toast is
 * shown.
 */
package com.lorvitix.user.shareList;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.bean.ShareListBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class ShareListModel extends BaseModel<IShareListContract.Presenter> implements IShareListContract.Model {

    public ShareListModel(IShareListContract.Presenter p) {
        super(p);
    }

    @Override
    public void list(final OnExtraListLoadedListener<ShareListBean> callback) {
        ApiHelper.getGlobalConfig(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int errorCode, String response) {
                // Returns before any toast or listener call once the listener reports its view
                // unavailable.
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                // An empty body, an unparsable body and a server-reported failure all end in a
                // toast and a load failure. Only a successful bean reaches loadSuccess.
                if (!TextUtils.isEmpty(response)) {
                    // A null result from parseObject takes the unparsable-body branch below
                    // instead of reaching isSuccess.
                    ShareListBean shareListBean = JsonUtil.parseObject(ShareListBean.class, response);
                    if (null != shareListBean) {
                        if (shareListBean.isSuccess()) {
                            callback.loadSuccess(shareListBean);
                        } else {
                            // The server's error message is both shown and wrapped as the
                            // exception, so the listener receives the same text the user sees.
                            ToastUtil.showToast(shareListBean.getError_message());
                            callback.loadFailure(new Exception(shareListBean.getError_message()));
                        }
                    } else {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        callback.loadFailure(new Exception("Unparsable response"));
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    callback.loadFailure(new Exception("Empty response"));
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String strErrMsg) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                // Transport failures skip the toast and pass the original throwable straight
                // through; only the view check guards this path.
                callback.loadFailure(throwable);
            }
        });
    }

}
