/*
 * Adds a CartInfo summary, kept in stat_coupon, to a page of CommodityInfo items.
 */
package com.lorvitix.entity;

/**
 * Description : 购物车data详情信息
 * <p>
 */
public class CartDetail extends PageDetail<CommodityInfo> {

    private CartInfo stat_coupon;

    public CartInfo getStat_coupon() {
        return stat_coupon;
    }

    public void setStat_coupon(CartInfo stat_coupon) {
        this.stat_coupon = stat_coupon;
    }
}
