/*
 * Fetches one page of ranked goods for the presenter's channel and turns the raw reply into a
 * GoodsBean for the listener. The presenter supplies the channel and page when the request is
 * made, and ApiHelper performs the request. The anonymous callback then chooses between
 * loadSuccess and loadFailure. A toast is shown whenever the reply itself is empty, unparsable or
 * not successful, but not when the request fails in onLoadFail.
 */
package com.lorvitix.goods.rank;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class GoodsRankModel extends ExtraBaseModel<IGoodsRankContract.Presenter> implements IGoodsRankContract.Model {

    public GoodsRankModel(IGoodsRankContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> listener) {
        // Channel and page are read from the presenter at the moment of the request, so a refresh
        // and a load-more differ only in what the presenter reports then.
        ApiHelper.getSubdivisionGoods(presenter.getChannel(), presenter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String response) {
                // Once the listener reports its view unavailable, the result is dropped so nothing
                // reaches a view that is gone.
                if (listener != null) {
                    if (listener.isViewUnavailable()) {
                        return;
                    }
                }
                listener.loadFailure(throwable);
            }

            @Override
            public void onLoadSuccess(int code, String response) {
                // The same availability check as on failure runs first, before any toast can be
                // shown.
                if (listener != null) {
                    if (listener.isViewUnavailable()) {
                        return;
                    }
                }
				// An empty or unparsable response shows a toast. The listener is told of the
				// failure.
				if (TextUtils.isEmpty(response)) {
					ToastUtil.showToastRes(R.string.server_response_null);
					listener.loadFailure(new Exception("empty response"));
					return;
				}
                GoodsBean goodsBean = JsonUtil.parseObject(GoodsBean.class, response);
				if (goodsBean == null) {
					ToastUtil.showToastRes(R.string.server_response_null);
					listener.loadFailure(new Exception("unparsable response"));
					return;
				}
				// A parsed reply that is not successful shows the server's error message and
				// reports a failure to the listener.
				if (goodsBean.isSuccess()) {
					listener.loadSuccess(goodsBean);
				} else {
					ToastUtil.showToast(goodsBean.getError_message());
					listener.loadFailure(new Exception(goodsBean.getError_message()));
				}
            }
        });
    }
}
