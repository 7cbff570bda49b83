/*
 * Extends PageData over CommodityInfo and attaches channel-level extras: the channel's coupons,
 * its category list, two coupon lists for product links and a ChannelGoodsInfo. Every extra field
 * starts null, and each setter replaces its field wholesale.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

public class ChannelGoodsData extends PageData<CommodityInfo> {

    private List<ChannelCouponInfo> channel_coupon;    // 渠道下优惠券
    private List<ChannelGoodsCateInfo> channel;        // 渠道下的分类列表
    /**
     * coupon_list and coupon share the type List<ChannelCouponInfo> but are independent fields
     * with separate accessors. Code must read whichever of the two its data actually fills.
     */
    private List<ChannelCouponInfo> coupon_list;       // 商品链接下的优惠券
    private List<ChannelCouponInfo> coupon;            // 商品链接下的优惠券
    private ChannelGoodsInfo info;                     // 专场信息和渠道活动信息

    /**
     * Getters return the stored references, so a caller must handle a null list before iterating
     * over it.
     */
    public List<ChannelGoodsCateInfo> getChannel() {
        return channel;
    }

    public List<ChannelCouponInfo> getChannel_coupon() {
        return channel_coupon;
    }

    public List<ChannelCouponInfo> getCoupon() {
        return coupon;
    }

    public List<ChannelCouponInfo> getCoupon_list() {
        return coupon_list;
    }

    public ChannelGoodsInfo getInfo() {
        return info;
    }

    public void setChannel(List<ChannelGoodsCateInfo> channel) {
        this.channel = channel;
    }

    public void setChannel_coupon(List<ChannelCouponInfo> channel_coupon) {
        this.channel_coupon = channel_coupon;
    }

    public void setCoupon(List<ChannelCouponInfo> coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_list(List<ChannelCouponInfo> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public void setInfo(ChannelGoodsInfo info) {
        this.info = info;
    }
}
