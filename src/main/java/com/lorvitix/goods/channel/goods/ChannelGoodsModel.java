/*
 * Fetches one page of a template channel through ApiHelper and reports the outcome to the given
 * listener. The request uses the sort, second sort, page, channel and sort type read from the
 * presenter at call time. Nothing is reported when the listener says its view is unavailable. Each
 * failure path shows a toast and calls loadFailure.
 */
package com.lorvitix.goods.channel.goods;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.bean.BaseBean;
import com.base.request.OnLoadedListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelGoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * <p/>
 * 类描述：无尽模板 model
 */
public class ChannelGoodsModel extends ExtraBaseModel<IChannelGoodsContract.Presenter> implements IChannelGoodsContract.Model {

    public ChannelGoodsModel(IChannelGoodsContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(OnExtraListLoadedListener<ChannelGoodsBean> callback) {
        // Presenter values are read once here, so a page switch made while the request runs only
        // affects the next request.
        String tpl_id = presenter.getSort();
        String tpl_type = presenter.getSecond_sort();
        String channel = presenter.getChannel();
        String sort_type = presenter.getSort_type();
        ApiHelper.getTemplateChannel(tpl_id, tpl_type, presenter.getPage(), channel, sort_type, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String s) {
                // A null callback still gets the network-bad toast; only an unavailable view
                // suppresses it.
                OnLoadedListener listener = callback;
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                if (listener != null) {
                    listener.loadFailure(e);
                }
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int next_action, String response) {
                OnLoadedListener listener = callback;
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // An empty or unparsable response shows a toast and reports a failure to the
                // listener.
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new Exception("empty response"));
                    }
                    return;
                }
                // Parsed as ChannelGoodsBean but held as BaseBean, since only isSuccess and
                // getError_message are needed here; loadSuccess receives the parsed object as is.
                BaseBean commodityListBase = JsonUtil.parseObject(ChannelGoodsBean.class, response);
                if (commodityListBase == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new Exception("unparsable response"));
                    }
                    return;
                }
                // A parsed response without success status toasts the server's error message and
                // reports a failure to the listener.
                if (commodityListBase.isSuccess()) {
                    if (listener != null) {
                        listener.loadSuccess(commodityListBase);
                    }
                } else {
                    // The server's error message is both toasted and used as the message of the
                    // exception passed to loadFailure.
                    ToastUtil.showToast(commodityListBase.getError_message());
                    if (listener != null) {
                        listener.loadFailure(new Exception(commodityListBase.getError_message()));
                    }
                }
            }
        });
    }

}
