/*
 * Fetches the share details of one gift goods item, by type and id, and passes them to the view.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.entity.GiftCommodityShareDetails;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.IGiftCommodityWebView;

/**
 * 送礼商品页的分享信息（type 与商品 id）。
 */
public class GiftCommodityWebPresenterImpl {
    private final IGiftCommodityWebView view;

    public GiftCommodityWebPresenterImpl(IGiftCommodityWebView view) {
        this.view = view;
    }

    public void requestShareDetail(ParamDetail pd) {
        view.showLoading();
        // data returns the response data, so an answer without data goes to onFail, just as a
        // network failure does.
        new GiftRequest<GiftCommodityShareDetails>(GiftCommodityShareDetails.class) {
            @Override
            Object data(GiftCommodityShareDetails t) {
                return t.getData();
            }

            @Override
            void onData(GiftCommodityShareDetails t) {
                view.hideLoading();
                view.updateView(t.getData());
            }

            @Override
            void onFail() {
                view.hideLoading();
            }
        }.get(GiftRequest.url("gift", "goods", "share") + "&type=" + pd.getType() + "&id=" + pd.getId());
    }
}
