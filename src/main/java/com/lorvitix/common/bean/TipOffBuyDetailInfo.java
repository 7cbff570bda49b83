/*
 * Holds the details for one tip-off product as plain fields with matching getters and setters,
 * none of which check or convert values. Most String fields are null until set, but
 * app_coupon_site starts as an empty string and from starts at 5, so an instance that was never
 * filled still reports those two values.
 */
package com.lorvitix.common.bean;

/**
 * Description : 爆料商品详情
 */

public class TipOffBuyDetailInfo {

    private String ad_code;
    private String search_id;
    private String url;
    // 名字
    private String title;
    // 淘宝id
    private String num_iid;
    private String coupon_url;
    // 商家id
    private String seller_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }


    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public String getUse_pro_url() {
        return use_pro_url;
    }

    public void setUse_pro_url(String use_pro_url) {
        this.use_pro_url = use_pro_url;
    }

    /**
     * Declared after its accessors, which Java allows; like the other String fields, it is null
     * until set.
     */
    private String use_pro_url;

    /**
     * Held as an int, so it reads 0 until set; nothing in this class gives any value a meaning.
     */
    private int should_translate;
    /**
     * Starts empty rather than null, so getApp_coupon_site returns an empty string on a fresh
     * instance.
     */
    private String app_coupon_site = "";
    /**
     * The default of 5 applies to every new instance unless setFrom replaces it.
     */
    private int from = 5;
    private String site;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getFrom() {

        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getApp_coupon_site() {
        return app_coupon_site;
    }

    public void setApp_coupon_site(String app_coupon_site) {
        this.app_coupon_site = app_coupon_site;
    }

    public int getShould_translate() {
        return should_translate;
    }

    public void setShould_translate(int should_translate) {
        this.should_translate = should_translate;
    }

}
