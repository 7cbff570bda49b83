/*
 * Sends the commodity detail request through ApiHelper and turns its callbacks into a loadSuccess
 * or loadFailure call on the given listener, which may be null. Before either outcome it checks
 * whether the listener's view is unavailable. If it is, nothing happens at all, not even a toast.
 */
package com.lorvitix.goods.wph.share;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.WphShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * Fetches commodity share details. Only a response that parses and reports success reaches
 * loadSuccess. Every other outcome ends in a toast and loadFailure.
 */
public class WphShareCommodityModel extends ExtraBaseModel<IWphShareCommodityContract.Presenter> implements IWphShareCommodityContract.Model {
    public WphShareCommodityModel(IWphShareCommodityContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void info(int from_platform, String pid, String image_id, String from, final OnExtraLoadedListener<WphShareCommodityBean> listener) {
        ApiHelper.getAdDetail(from_platform, pid, image_id, from, new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable error, String message) {
                if (listener != null && listener.isViewUnavailable()) return;
                // The failure is reported before the network toast, and the toast still shows when
                // listener is null.
                if (listener != null) listener.loadFailure(error);
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int code, String response) {
                if (listener != null && listener.isViewUnavailable()) return;
                // An empty body, an unparseable body and a non-success flag each show a toast and
                // call loadFailure, as a network failure does.
                if (TextUtils.isEmpty(response)) {
                    // 数据异常
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) listener.loadFailure(new Exception("Empty response"));
                    return;
                }
                // A null result from the parser is treated as an unparseable body.
                final WphShareCommodityBean commodityBean = JsonUtil.parseObject(WphShareCommodityBean.class, response);
                if (commodityBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) listener.loadFailure(new Exception("Unparsable response"));
                    return;
                }
                if (commodityBean.isSuccess()) {
                    if (listener != null) listener.loadSuccess(commodityBean);
                } else {
                    // The server's error_message is used twice: as the toast text and as the
                    // message of the exception handed to loadFailure.
                    ToastUtil.showToast(commodityBean.getError_message());
                    if (listener != null) listener.loadFailure(new Exception(commodityBean.getError_message()));
                }
            }
        });

    }
}
