/*
 * Mutable holder for the text, images, prices and links used to share one item. Each field is
 * private and is reached only through its own getter and setter, with no logic, checks or derived
 * values. String and List fields stay null and is_bid stays 0 until set. ShareRecommendImgInfo
 * extends this class, so any field added or renamed here also changes what that subclass carries.
 */
package com.lorvitix.entity;

import java.util.List;

/*
 * 分享 商品 文案 信息
 */
public class ShareCommodityDetail {

//    商品标题
    private String title;
//    商品图
    private String share_image;
//    商品价格
    private String price;
    /**
     * All price and sale figures are kept as strings and are never parsed or computed here, so
     * their format passes through unchanged. For example, price_after_coupon is not derived from
     * price minus coupon_money, so a caller must set each one itself.
     */
    private String vip_sale;
    private String yuan_price;
    private String jd_sale;
    private String suning_sale;
    private String coupon_money;
    private String price_after_coupon;
    private String promotion_price;
//    分享备注
    private String share_desc;
//    淘口令
    private String tkl;
//    淘口令描述文案
    private String tkl_desc;
//    淘口令二维码
    private String qrcode_tkl;
//    淘口令备注信息1
    private String share_tip1;
//    淘口令备注信息2
    private String share_tip2;
    /**
     * share_image_local is stored separately from share_image, and nothing here keeps the two in
     * step.
     */
    private String site;
    private String share_image_local;

    private String goods_id;
    /**
     * copy_content, copy_pro_url and copy_tpwd are set independently of tkl and share_link, and
     * nothing here joins them into one text.
     */
    private String copy_content;
    private String copy_pro_url;
    private String copy_tpwd;
    /**
     * is_bid is an int, not a boolean, so any value can be stored; it defaults to 0.
     */
    private int is_bid;
    /**
     * multi_images holds whatever list reference the setter received.
     */
    private List<String> multi_images;
    /**
     * show_commission and share_commission are separate strings, and neither is derived from the
     * other or from price.
     */
    private String show_commission;
    private String volume;
    private String share_commission;
    /**
     * share_link is stored exactly as given, with no format check.
     */
    private String share_link;
    /**
     * qrcode_image_local, like share_image_local, is separate from qrcode_tkl and is set
     * independently.
     */
    private String qrcode_image_local;
    private String shop_name;
    private String share_title;

    public String getCopy_content() {
        return copy_content;
    }

    public String getCopy_pro_url() {
        return copy_pro_url;
    }

    public String getCopy_tpwd() {
        return copy_tpwd;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getIs_bid() {
        return is_bid;
    }

    public String getJd_sale() {
        return jd_sale;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * object; it is null until setMulti_images runs.
     */
    public List<String> getMulti_images() {
        return multi_images;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_after_coupon() {
        return price_after_coupon;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getQrcode_image_local() {
        return qrcode_image_local;
    }

    public String getQrcode_tkl() {
        return qrcode_tkl;
    }

    public String getShare_commission() {
        return share_commission;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_image_local() {
        return share_image_local;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_tip1() {
        return share_tip1;
    }

    public String getShare_tip2() {
        return share_tip2;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShow_commission() {
        return show_commission;
    }

    public String getSite() {
        return site;
    }

    public String getSuning_sale() {
        return suning_sale;
    }

    public String getTitle() {
        return title;
    }

    public String getTkl() {
        return tkl;
    }

    public String getTkl_desc() {
        return tkl_desc;
    }

    public String getVip_sale() {
        return vip_sale;
    }

    public String getVolume() {
        return volume;
    }

    public String getYuan_price() {
        return yuan_price;
    }

    public void setCopy_content(String copy_content) {
        this.copy_content = copy_content;
    }

    public void setCopy_pro_url(String copy_pro_url) {
        this.copy_pro_url = copy_pro_url;
    }

    public void setCopy_tpwd(String copy_tpwd) {
        this.copy_tpwd = copy_tpwd;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Accepts any int, with no range check.
     */
    public void setIs_bid(int is_bid) {
        this.is_bid = is_bid;
    }

    public void setJd_sale(String jd_sale) {
        this.jd_sale = jd_sale;
    }

    /**
     * Keeps the passed list reference rather than a copy, so later changes to that list by its
     * owner show through getMulti_images.
     */
    public void setMulti_images(List<String> multi_images) {
        this.multi_images = multi_images;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_after_coupon(String price_after_coupon) {
        this.price_after_coupon = price_after_coupon;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setQrcode_image_local(String qrcode_image_local) {
        this.qrcode_image_local = qrcode_image_local;
    }

    public void setQrcode_tkl(String qrcode_tkl) {
        this.qrcode_tkl = qrcode_tkl;
    }

    public void setShare_commission(String share_commission) {
        this.share_commission = share_commission;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_image_local(String share_image_local) {
        this.share_image_local = share_image_local;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setShare_tip1(String share_tip1) {
        this.share_tip1 = share_tip1;
    }

    public void setShare_tip2(String share_tip2) {
        this.share_tip2 = share_tip2;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShow_commission(String show_commission) {
        this.show_commission = show_commission;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSuning_sale(String suning_sale) {
        this.suning_sale = suning_sale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public void setTkl_desc(String tkl_desc) {
        this.tkl_desc = tkl_desc;
    }

    public void setVip_sale(String vip_sale) {
        this.vip_sale = vip_sale;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setYuan_price(String yuan_price) {
        this.yuan_price = yuan_price;
    }
}
