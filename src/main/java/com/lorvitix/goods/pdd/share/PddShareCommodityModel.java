/*
 * Loads the share payload for one commodity and reports the result to an optional callback. It
 * calls ApiHelper.shareGoodsNew and parses the JSON body into a PddShareCommodityBean. Only a
 * parsed bean whose isSuccess is true reaches loadSuccess. An empty body, an unparsable body, an
 * unsuccessful bean or a network failure each show a toast and call loadFailure. If the callback
 * reports its view as unavailable, the response is dropped with no toast and no callback.
 */
package com.lorvitix.goods.pdd.share;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.PddShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class PddShareCommodityModel extends ExtraBaseModel<IPddShareCommodityContract.Presenter>
        implements IPddShareCommodityContract.Model {

    public PddShareCommodityModel(IPddShareCommodityContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void info(int shareType, String commodityId, String image_url, OnExtraLoadedListener<PddShareCommodityBean> callback) {
        ApiHelper.shareGoodsNew(shareType, commodityId, image_url, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int request, String string) {
                // This check comes first so that nothing is shown or called back after the screen
                // is gone.
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                if (TextUtils.isEmpty(string)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (callback != null) {
                        callback.loadFailure(new Exception("Empty response"));
                    }
                    return;
                }
                // An empty body and an unparsable body both end in the same server_response_null
                // toast, and the callback gets loadFailure.
                PddShareCommodityBean pddShareCommodityBean = JsonUtil.parseObject(PddShareCommodityBean.class, string);
                if (pddShareCommodityBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (callback != null) {
                        callback.loadFailure(new Exception("Unparsable response"));
                    }
                    return;
                }
                if (pddShareCommodityBean.isSuccess()) {
                    if (callback != null) {
                        callback.loadSuccess(pddShareCommodityBean);
                    }
                } else {
                    // An unsuccessful response toasts its error message, and the callback gets
                    // loadFailure.
                    ToastUtil.showToast(pddShareCommodityBean.getError_message());
                    if (callback != null) {
                        callback.loadFailure(new Exception(pddShareCommodityBean.getError_message()));
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String message) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                if (callback != null) {
                    callback.loadFailure(throwable);
                }
                // In this path the callback fires before the network_bad toast, the reverse of the
                // order in the success handler.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

}
