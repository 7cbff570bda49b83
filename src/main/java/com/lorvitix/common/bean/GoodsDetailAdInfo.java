package com.lorvitix.common.bean;

/**
 * 文件描述：商品详情广告信息
 *
 */
public class GoodsDetailAdInfo {
    private String logo;//是	string	商家logo图地址
    private String other_url;//否	string	其他链接地址
    /**
     * show_site and type are strings, so compare them with "1" and the other codes as text, not as
     * ints. A null value matches no code.
     */
    private String show_site;//是	string	号店相关 如果为1的话 标题显示号店标识
    private String title;//是	string	标题
    private String type;//是	string	1 商城 2 省钱购手机 3 优惠券导航 4 本期夺宝

    public String getLogo() {
        return logo;
    }

    public String getOther_url() {
        return other_url;
    }

    public String getShow_site() {
        return show_site;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public void setShow_site(String show_site) {
        this.show_site = show_site;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
