/*
 * Holds a set of feature switches and display settings as one object, with Lombok's @Data
 * generating getters, setters and equality; its fields mix String and int values.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ControllSwitchDetail {

    private String withdraw_jfb;
    private String app_button_order;
    private String article_zcoin;



    private int search_hint;

    private int shopcart;
    private String withdraw_promotion_cent;
    private String show_promotion_cent;
    private String show_order_notify;
    private String show_withdraw_jfb;
    private String show_vivo_channel;

    private int show_order_cash;
    private int show_commission_rebate;
    private int show_share_cent_btn;
    private int show_promotion_cent_btn;
    private int show_bbs_btn;
    private int one_click;
    private int order_track;
    private int order_recently;
    private int taobao_detail;
    private int taobao_detail_native;
    private int taote_search;
    private int jingxi_no_banner_and_nav;
    private int taote_no_banner_and_nav;
    private int goods_use_new_api;
    private int tip_open_taobao_detail;

    private int goods_type_btn;
    private int pop_tip_down;
    private int zhikanquan;
    private int goto_jxlite_app;

    /**
     * Lombok's generated equals calls canEqual, so an object of this class only equals instances
     * of this class.
     */
    public boolean canEqual(Object o) {
        return o instanceof ControllSwitchDetail;
    }
}
