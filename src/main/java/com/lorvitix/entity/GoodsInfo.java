/*
 * Mutable holder for one goods listing: identifiers, display text, prices, per-site sale fields,
 * rebate figures, links and an optional GoodsPresaleInfo. Every value except from is stored as a
 * String, so any arithmetic on prices or rates needs parsing by the caller. The getters and
 * setters are hand-written one-to-one accessors with no validation, so null or malformed text
 * passes straight through.
 */
package com.lorvitix.entity;

import com.lorvitix.common.bean.GoodsPresaleInfo;

public class GoodsInfo {
  private String id;
  private String site;
  private String num_iid;
  private String pic;
  private String link;
  private String title;
  /**
   * Prices are kept as text, and nothing in this class ties price_after_coupon to price,
   * promotion_price or coupon_amount, so callers must keep them consistent.
   */
  private String promotion_price;
  private String coupon_amount;
  private String price_after_coupon;
  private String price;
  /**
   * There is one sale field per site, and none is derived from site, so several may be set at
   * once.
   */
  private String jd_sale;
  private String vip_sale;
  private String suning_sale;
  private String pro_desc;
  /**
   * Rebate values are unparsed strings, and no check keeps rebate_rate within rebate_rate_max.
   */
  private String rebate;
  private String rebate_rate;
  private String rebate_rate_max;
  private String share_rebate;
  private String shop_name;
  private String volume;
  private String sell_out;
  private String vip_tip;
  private String pro_url;
  private String use_pro_url;
  private String spare_id;
  /**
   * Starts as an empty string, not null, so getIspost on a fresh object returns empty text.
   */
  private String ispost = "";
  /**
   * Defaults to 3 until setFrom is called, and the int is stored without any range check.
   */
  private int from = 3;
  
  /**
   * Stays null until setPre_sale is called, so callers of getPre_sale must handle null.
   */
  private GoodsPresaleInfo pre_sale;
  
  public String getCoupon_amount() {
    return coupon_amount;
  }
  
  public int getFrom() {
    return from;
  }
  
  public String getId() {
    return id;
  }
  
  public String getIspost() {
    return ispost;
  }
  
  public String getJd_sale() {
    return jd_sale;
  }
  
  public String getLink() {
    return link;
  }
  
  public String getNum_iid() {
    return num_iid;
  }
  
  public String getPic() {
    return pic;
  }
  
  /**
   * Returns the stored reference itself, so changes made through the returned object show through
   * this GoodsInfo.
   */
  public GoodsPresaleInfo getPre_sale() {
    return pre_sale;
  }
  
  public String getPrice() {
    return price;
  }
  
  public String getPrice_after_coupon() {
    return price_after_coupon;
  }
  
  public String getPro_desc() {
    return pro_desc;
  }
  
  public String getPro_url() {
    return pro_url;
  }
  
  public String getPromotion_price() {
    return promotion_price;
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
  
  public String getSell_out() {
    return sell_out;
  }
  
  public String getShare_rebate() {
    return share_rebate;
  }
  
  public String getShop_name() {
    return shop_name;
  }
  
  public String getSite() {
    return site;
  }
  
  public String getSpare_id() {
    return spare_id;
  }
  
  public String getSuning_sale() {
    return suning_sale;
  }
  
  public String getTitle() {
    return title;
  }
  
  public String getUse_pro_url() {
    return use_pro_url;
  }
  
  public String getVip_sale() {
    return vip_sale;
  }
  
  public String getVip_tip() {
    return vip_tip;
  }
  
  public String getVolume() {
    return volume;
  }
  
  public void setCoupon_amount(String coupon_amount) {
    this.coupon_amount = coupon_amount;
  }
  
  public void setFrom(int from) {
    this.from = from;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  /**
   * Accepts null, which replaces the empty-string default and makes getIspost return null
   * afterward.
   */
  public void setIspost(String ispost) {
    this.ispost = ispost;
  }
  
  public void setJd_sale(String jd_sale) {
    this.jd_sale = jd_sale;
  }
  
  public void setLink(String link) {
    this.link = link;
  }
  
  public void setNum_iid(String num_iid) {
    this.num_iid = num_iid;
  }
  
  public void setPic(String pic) {
    this.pic = pic;
  }
  
  /**
   * Stores the given reference without copying, so the caller and this object share the same
   * presale instance.
   */
  public void setPre_sale(GoodsPresaleInfo pre_sale) {
    this.pre_sale = pre_sale;
  }
  
  public void setPrice(String price) {
    this.price = price;
  }
  
  public void setPrice_after_coupon(String price_after_coupon) {
    this.price_after_coupon = price_after_coupon;
  }
  
  public void setPro_desc(String pro_desc) {
    this.pro_desc = pro_desc;
  }
  
  public void setPro_url(String pro_url) {
    this.pro_url = pro_url;
  }
  
  public void setPromotion_price(String promotion_price) {
    this.promotion_price = promotion_price;
  }
  
  public void setRebate(String rebate) {
    this.rebate = rebate;
  }
  
  /**
   * Stores the rate text verbatim, so a value written as "5%" or as "0.05" is kept exactly as
   * given, with no normalization.
   */
  public void setRebate_rate(String rebate_rate) {
    this.rebate_rate = rebate_rate;
  }
  
  public void setRebate_rate_max(String rebate_rate_max) {
    this.rebate_rate_max = rebate_rate_max;
  }
  
  public void setSell_out(String sell_out) {
    this.sell_out = sell_out;
  }
  
  public void setShare_rebate(String share_rebate) {
    this.share_rebate = share_rebate;
  }
  
  public void setShop_name(String shop_name) {
    this.shop_name = shop_name;
  }
  
  public void setSite(String site) {
    this.site = site;
  }
  
  public void setSpare_id(String spare_id) {
    this.spare_id = spare_id;
  }
  
  public void setSuning_sale(String suning_sale) {
    this.suning_sale = suning_sale;
  }
  
  public void setTitle(String title) {
    this.title = title;
  }
  
  public void setUse_pro_url(String use_pro_url) {
    this.use_pro_url = use_pro_url;
  }
  
  public void setVip_sale(String vip_sale) {
    this.vip_sale = vip_sale;
  }
  
  public void setVip_tip(String vip_tip) {
    this.vip_tip = vip_tip;
  }
  
  public void setVolume(String volume) {
    this.volume = volume;
  }
}
