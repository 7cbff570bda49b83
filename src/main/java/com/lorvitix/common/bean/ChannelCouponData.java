/*
 * Extends PageData over ChannelCouponInfo and adds a separate coupon list plus one
 * ChannelGoodsInfo.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class ChannelCouponData extends PageData<ChannelCouponInfo> {

    private List<ChannelCouponInfo> coupon_list;// 优惠券列表
    private ChannelGoodsInfo info;              // 渠道配置

    public List<ChannelCouponInfo> getCoupon_list() {
        return coupon_list;
    }

    public ChannelGoodsInfo getInfo() {
        return info;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getCoupon_list.
     */
    public void setCoupon_list(List<ChannelCouponInfo> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public void setInfo(ChannelGoodsInfo info) {
        this.info = info;
    }
}
