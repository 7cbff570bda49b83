/*
 * Holds one gift product record as a Lombok @Data bean, which generates getters, setters, equals,
 * hashCode and toString over every field below. Most values, numeric-looking ones included, are
 * kept as Strings, so they stay null until set.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 赠品商品信息实体类
 */
@Data
public class GiftCommodityInfo {

    private String id;
    private String num_iid;
    private String title;
    private String sort;
    private String promotion_price;
    private String price;
    private String discount;
    private String ispost;
    private String isrec;
    private String ischange;
    private String isvip;
    private String is_problem;
    private String icon_top_left;
    private String site;
    private String pro_url;
    private String app_url;
    private String pic_url;
    private String int_pic;
    private String isshow;
    private String collect_num;
    private String commission_rate;
    /**
     * Unlike the String rates around it, this is a primitive float, so it reads 0.0 rather than
     * null when unset.
     */
    private float baichuan_commission_rate;
    private String first_collect_time;
    private String add_time;
    private String edit_time;
    private String start;
    private String end;
    private String volume;
    private String volume_grow;
    private String goods_search_words;
    private String goods_order_num;
    private String reason;
    /**
     * Typed as Object, so it can hold any value, and equals compares it through that value's own
     * equals.
     */
    private Object note;
    private String view_pc;
    private String view_android;
    private String view_ios;
    private String exclusive_url;
    private String go_url;
    private String from;
    /**
     * The primitive int fields here default to 0 when never set.
     */
    private int gift_type;
    private int basic_commission;

    /**
     * Lombok's generated equals calls this on the other object, so two instances count as equal
     * only if each accepts the other; a null argument yields false.
     */
    public boolean canEqual(Object o) {
        return o instanceof GiftCommodityInfo;
    }
}
