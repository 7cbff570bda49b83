/*
 * Holds one index entry: its type, title, link, reason, description, coupon link, images, mall,
 * price and several int flags. Every field has a getter, but type is the only one with a setter,
 * so code in this class can change type alone.
 */
package com.lorvitix.entity;

import java.util.List;

public class JYHIndexListDetail {
    /**
     * Only field with a setter, so callers can reassign the entry's type after it is filled.
     */
    private int type;//类型
    private String id;//id
    private String title;//文章标题
    private String link;//跳转地址
    private String reason;//推荐或优惠原因
    private String desc;//商品描述
    private String coupon_url;//商品领券链接
    /**
     * May be null or empty when no large images are supplied; callers should check before
     * indexing.
     */
    private List<String> app_pic;//大图
    /**
     * Stored as an int flag rather than a boolean.
     */
    private int is_taobao;
    private int is_bid;//竞价
    private String logo;
    private String small_pic;
    private String activity_time;
    private String mall;
    private String price;
    /**
     * Numeric value kept as an int, unlike price, which is a string.
     */
    private int jfb;
    private String num_iid;
    /**
     * Read-only int with no description; it is returned unchanged by getTag.
     */
    private int tag;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getReason() {
        return reason;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public List<String> getApp_pic() {
        return app_pic;
    }

    public int getIs_taobao() {
        return is_taobao;
    }

    public int getIs_bid() {
        return is_bid;
    }

    public String getLogo() {
        return logo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSmall_pic() {
        return small_pic;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public String getMall() {
        return mall;
    }

    public String getPrice() {
        return price;
    }

    public int getJfb() {
        return jfb;
    }

    public String getNum_iid() {
        return num_iid;
    }
    public int getTag(){
        return tag;
    }
}
