/*
 * Holds one product's price, rebate, link and tip values as a mutable bean. Every one of its
 * twenty fields is a String with a matching getter and setter, and no method reads or combines
 * another field. Values come back through the getters exactly as they were stored, so there is no
 * required call order. A field that was never set reads as null.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：商品换货Data
 */
public class GoodsChangeData {
    /**
     * Kept as text, unlike the int field of the same name in GoodsDetailData, so copying a value
     * between the two needs a conversion and a plan for null or non-numeric text.
     */
    private String app_coupon_money;
    private String jx_scheme_url;
    private String pic;
    /**
     * The price fields are strings too, so comparing or subtracting price and promotion_price
     * needs parsing first. Either one may be null if it was never set.
     */
    private String price;
    private String pro_url;
    private String promotion_price;
    private String promotion_price_reduce_tip;
    /**
     * rebate, rebate_rate and rebate_rate_max are independent values, and nothing here checks that
     * the rate stays at or below the maximum.
     */
    private String rebate;
    private String rebate_rate;
    private String rebate_rate_max;
    /**
     * schema_url and jx_scheme_url are separate fields with no link between them, so setting one
     * leaves the other as it was.
     */
    private String schema_url;
    private String share_rebate;
    /**
     * The four tip fields are numbered slots with no fallback from one to another. A caller that
     * wants the first non-empty tip must test each one for null or empty itself.
     */
    private String tip1;
    private String tip2;
    private String tip3;
    private String tip4;
    private String title;
    private String volume;
    /**
     * wx_jx_path and wx_jx_username are set and read separately, and nothing keeps them
     * consistent, so a holder can carry one without the other.
     */
    private String wx_jx_path;
    private String wx_jx_username;

    public String getApp_coupon_money() {
        return app_coupon_money;
    }

    public String getJx_scheme_url() {
        return jx_scheme_url;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getPro_url() {
        return pro_url;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getPromotion_price_reduce_tip() {
        return promotion_price_reduce_tip;
    }

    public String getRebate() {
        return rebate;
    }

    public String getRebate_rate() {
        return rebate_rate;
    }

    public String getRebate_rate_max() {
        return rebate_rate_max;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public String getShare_rebate() {
        return share_rebate;
    }

    public String getTip1() {
        return tip1;
    }

    public String getTip2() {
        return tip2;
    }

    public String getTip3() {
        return tip3;
    }

    public String getTip4() {
        return tip4;
    }

    public String getTitle() {
        return title;
    }

    public String getVolume() {
        return volume;
    }

    public String getWx_jx_path() {
        return wx_jx_path;
    }

    public String getWx_jx_username() {
        return wx_jx_username;
    }

    public void setApp_coupon_money(String app_coupon_money) {
        this.app_coupon_money = app_coupon_money;
    }

    public void setJx_scheme_url(String jx_scheme_url) {
        this.jx_scheme_url = jx_scheme_url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPro_url(String pro_url) {
        this.pro_url = pro_url;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setPromotion_price_reduce_tip(String promotion_price_reduce_tip) {
        this.promotion_price_reduce_tip = promotion_price_reduce_tip;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setRebate_rate(String rebate_rate) {
        this.rebate_rate = rebate_rate;
    }

    public void setRebate_rate_max(String rebate_rate_max) {
        this.rebate_rate_max = rebate_rate_max;
    }

    public void setSchema_url(String schema_url) {
        this.schema_url = schema_url;
    }

    public void setShare_rebate(String share_rebate) {
        this.share_rebate = share_rebate;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public void setTip2(String tip2) {
        this.tip2 = tip2;
    }

    public void setTip3(String tip3) {
        this.tip3 = tip3;
    }

    public void setTip4(String tip4) {
        this.tip4 = tip4;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWx_jx_path(String wx_jx_path) {
        this.wx_jx_path = wx_jx_path;
    }

    public void setWx_jx_username(String wx_jx_username) {
        this.wx_jx_username = wx_jx_username;
    }
}
