package com.lorvitix.presenter;

/**
 * 礼物搜索攻略
 */
public interface GiftSearchStrategyPresenter {
}
