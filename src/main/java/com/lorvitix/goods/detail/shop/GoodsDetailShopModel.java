/*
 * Fetches one page of a shop's goods and reports the outcome to a listener. list reads page, sort,
 * keyword and channel from the presenter at call time and passes them to ApiHelper.getShopGoods.
 * The callback parses the body into a GoodsBean and calls loadSuccess only when the parsed flag
 * says success. An empty body, a body that does not parse, a failure flag or a network failure
 * each call loadFailure and show a toast. Both callbacks return silently once the listener reports
 * its view unavailable, and a null listener still gets the toasts.
 */
package com.lorvitix.goods.detail.shop;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class GoodsDetailShopModel extends ExtraBaseModel<IGoodsDetailShopContract
        .Presenter> implements IGoodsDetailShopContract.Model {

    public GoodsDetailShopModel(IGoodsDetailShopContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> loadedListener) {
        // These are read at the moment of the call, so a refresh and a load-more send whatever
        // page and filters the presenter holds at that moment.
        int page = presenter.getPage();
        String sort = presenter.getSort();
        String keyword = presenter.getKeyword();
        String channel = presenter.getChannel();
        ApiHelper.getShopGoods(sort, keyword, channel, page, new LoadServiceHelper
                .OnloadDataListener() {

            @Override
            public void onLoadSuccess(int header_code, String value) {
                // Once the screen is gone, the response is dropped: neither the listener nor a
                // toast fires.
                if (loadedListener != null && loadedListener.isViewUnavailable()) return;
                // An empty or unparseable body shows a toast and returns. The listener then gets
                // loadFailure.
                if (TextUtils.isEmpty(value)) {
                    if (loadedListener != null) loadedListener.loadFailure(new Throwable("empty response"));
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                GoodsBean parsed = JsonUtil.parseObject(GoodsBean.class, value);
                // A body that JsonUtil cannot map to GoodsBean yields null here and is handled
                // like an empty one.
                if (parsed == null) {
                    if (loadedListener != null) loadedListener.loadFailure(new Throwable("unparseable response"));
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // A parsed response with a failure flag toasts the server's error message.
                // The listener gets loadFailure.
                if (parsed.isSuccess()) {
                    if (loadedListener != null) loadedListener.loadSuccess(parsed);
                } else {
                    if (loadedListener != null) loadedListener.loadFailure(new Throwable(parsed.getError_message()));
                    ToastUtil.showToast(parsed.getError_message());
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                // The same unavailable-view guard applies to network failures, so a closed screen
                // gets no callback or toast.
                if (loadedListener != null && loadedListener.isViewUnavailable()) return;
                if (loadedListener != null) loadedListener.loadFailure(throwable);
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
