/*
 * Describes one coupon with display strings for its name, amount, condition text, link and
 * picture, plus line_num, site_type and is_pro_url. The amount is kept as a String, so any
 * arithmetic on it needs parsing by the caller first.
 */
package com.lorvitix.common.bean;

public class ChannelCouponInfo {

    /**
     * 优惠券名称
     */
    private String name;
    /**
     * 优惠券面额
     */
    private String amount;
    /**
     * 优惠券使用条件说明
     */
    private String cond_info;
    /**
     * 跳转链接
     */
    private String url;
    /**
     * 优惠券图片
     */
    private String pic;
    /**
     * line_num and is_pro_url are ints, so they read 0 when never set, while the string fields
     * read null.
     */
    private int line_num;
    /**
     * site_type is free text with no default and no check against a fixed set of values.
     */
    private String site_type;
    /**
     * is_pro_url is an int code. A value of 0 cannot be told apart from a value that was never
     * set.
     */
    private int is_pro_url;

    /**
     * Returns the raw text; no number parsing or currency formatting happens here.
     */
    public String getAmount() {
        return amount;
    }

    public String getCond_info() {
        return cond_info;
    }

    public int getIs_pro_url() {
        return is_pro_url;
    }

    public int getLine_num() {
        return line_num;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSite_type() {
        return site_type;
    }

    public String getUrl() {
        return url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCond_info(String cond_info) {
        this.cond_info = cond_info;
    }

    public void setIs_pro_url(int is_pro_url) {
        this.is_pro_url = is_pro_url;
    }

    public void setLine_num(int line_num) {
        this.line_num = line_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSite_type(String site_type) {
        this.site_type = site_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
