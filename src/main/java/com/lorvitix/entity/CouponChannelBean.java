/*
 * Holds a list of coupon channels, each a record of six strings, as the payload type of BaseBean;
 * Lombok @Data supplies accessors for both nested classes.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 优惠券频道Entity
 */

public class CouponChannelBean extends BaseBean<CouponChannelBean.ChannelListBean> {

    @Data
    public static class ChannelListBean {
        private List<CouponChannel> list;
    }

    /**
     * 优惠券频道
     */
    @Data
    public static class CouponChannel {
        private String id;
        private String title;
        private String pic;
        private String channel_num;
        private String url;
        private String you_meng;
    }
}
