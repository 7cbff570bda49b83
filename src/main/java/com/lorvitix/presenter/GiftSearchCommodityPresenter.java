package com.lorvitix.presenter;

/**
 * 礼物搜索商品
 */
public interface GiftSearchCommodityPresenter {
}
