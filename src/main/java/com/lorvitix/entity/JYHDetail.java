/*
 * Holds one item record with many string, int and long fields. choices nests further JYHDetail
 * records, and share holds a JYHShareDetail.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class JYHDetail {
    private String id;
    private String num_iid;
    private String title;
    private String desc;
    private String bottom;
    private String activity_time;
    private String ad_code;
    private int appShowC;
    private List<String> app_pic;
    /**
     * The type refers to itself, so each choice may carry its own choices list in turn.
     */
    private List<JYHDetail> choices;
    private int click_wroth;
    private String copy_content;
    private String copy_win_tip;
    private String coupon_amount;
    private String coupon_url;
    private String coupon_url_raw;
    private int is_bid;
    private int is_link;
    private int is_share_earn;
    private int is_taobao;
    private int is_third_open;
    private int jfb;
    /**
     * like, unlike and view are longs, while view_count is kept as a string.
     */
    private long like;
    private long unlike;
    private String link;
    private String link_raw;
    private String logo;
    private String mall;
    private int platform_type;
    /**
     * Prices, coupon_amount and rebate values are strings, so parse them before doing arithmetic.
     */
    private String price_after_coupon;
    private String price_original;
    private String price_promotion;
    private String product_id;
    private String reason;
    private String reason_new;
    private String rebate;
    private String search_id;
    private String seller_id;
    private JYHShareDetail share;
    private String share_rebate;
    private String site;
    private String small_pic;
    private int tag;
    private String third_channel;
    private String third_open_tip;
    private String third_channel_desc;
    private int read_status;
    private String view_count;
    private String time;
    private int type;
    private String use_pro_url;
    private long view;
    private boolean _favorite;
    /**
     * For this boolean, Lombok generates isClose rather than getClose.
     */
    private boolean close;
}
