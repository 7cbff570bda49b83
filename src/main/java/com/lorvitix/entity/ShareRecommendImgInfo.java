/*
 * Extends the shared-item fields of ShareCommodityDetail with extra data for each image of a
 * recommended post, including a cached Bitmap, so one object carries both the inherited sharing
 * data and these additions. Like its parent, it is a plain mutable holder with no logic. Each
 * ShareRecommendInfo lists its images as these objects in goods_img.
 */
package com.lorvitix.entity;

import android.graphics.Bitmap;

// 推品 图片信息
public class ShareRecommendImgInfo extends ShareCommodityDetail {

    /**
     *
     * 以 ShareCommodityDetail 为基础 新增下面
     */

    private int from = 4;
    /**
     * index is independent of the inherited fields and defaults to 0; nothing here checks it
     * against a position in any list.
     */
    private int index;
    private String search_id;
    private String num_iid;
    private String original; // 原图地址

    /**
     * Rebate and coupon values are strings stored as given. share_rebate here is kept apart from
     * the share_rebate field of ShareRecommendInfo.
     */
    private String rebate;
    private String rebate_rate;
    private String seller_id;
    private String share_rebate;
    private String app_coupon_site;
    private String app_coupon_money;
    /**
     * platform_type is an int with no range check and defaults to 0.
     */
    private int platform_type;

    /**
     * link and path are separate strings, and neither is derived from the inherited share_link.
     */
    private String link;
    private String path; // 小程序 地址

    private String rebate_rate_max;
    private String thumbnail;
    private String ad_code;
    /**
     * is_share is an int, not a boolean, and defaults to 0.
     */
    private int is_share;
    private String coupon_url_raw;
    private String use_pro_url;

    /**
     * bitmap holds an in-memory android Bitmap alongside the URL strings. This object keeps it
     * referenced until setBitmap(null) replaces it, and nothing here fills it from original.
     */
    private Bitmap bitmap; // 原图bitmap 缓存

    public String getAd_code() {
        return ad_code;
    }

    public String getApp_coupon_money() {
        return app_coupon_money;
    }

    public String getApp_coupon_site() {
        return app_coupon_site;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCoupon_url_raw() {
        return coupon_url_raw;
    }

    /**
     * Returns 4 unless setFrom has been called, because the field starts at 4 rather than 0.
     */
    public int getFrom() {
        return from;
    }

    public int getIndex() {
        return index;
    }

    public int getIs_share() {
        return is_share;
    }

    public String getLink() {
        return link;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getOriginal() {
        return original;
    }

    public String getPath() {
        return path;
    }

    public int getPlatform_type() {
        return platform_type;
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

    public String getSearch_id() {
        return search_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShare_rebate() {
        return share_rebate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUse_pro_url() {
        return use_pro_url;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setApp_coupon_money(String app_coupon_money) {
        this.app_coupon_money = app_coupon_money;
    }

    public void setApp_coupon_site(String app_coupon_site) {
        this.app_coupon_site = app_coupon_site;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCoupon_url_raw(String coupon_url_raw) {
        this.coupon_url_raw = coupon_url_raw;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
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

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShare_rebate(String share_rebate) {
        this.share_rebate = share_rebate;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUse_pro_url(String use_pro_url) {
        this.use_pro_url = use_pro_url;
    }
}
