/*
 * Describes one shortcut entry with display data, an icon source and link targets. All thirteen
 * fields are private, each with a matching getter and setter, and nothing checks or links their
 * values. It repeats RebateSkipInfo's type, title, url, other_url, url_title, url_id and mall_type
 * fields with the same types, so code reading one can read the other the same way.
 */
package com.lorvitix.common.bean;

public class MineShortCutInfo {
    private String corner;
    /**
     * Icon given as an int id beside the String logo; both may be set, and the class does not pick
     * one.
     */
    private int icon_res_id;
    /**
     * Width and height travel with icon_tip_res_id as plain ints, with no unit fixed here, and
     * read 0 when unset.
     */
    private int icon_tip_height;
    private int icon_tip_res_id;
    private int icon_tip_width;
    private String logo;
    /**
     * mall_type is an int code while type is a String, so the two compare differently.
     */
    private int mall_type;
    private String other_url;
    private String title;
    private String type;
    private String url;
    private String url_id;
    private String url_title;

    public String getCorner() {
        return corner;
    }

    public int getIcon_res_id() {
        return icon_res_id;
    }

    public int getIcon_tip_height() {
        return icon_tip_height;
    }

    public int getIcon_tip_res_id() {
        return icon_tip_res_id;
    }

    public int getIcon_tip_width() {
        return icon_tip_width;
    }

    public String getLogo() {
        return logo;
    }

    public int getMall_type() {
        return mall_type;
    }

    public String getOther_url() {
        return other_url;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_id() {
        return url_id;
    }

    public String getUrl_title() {
        return url_title;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public void setIcon_res_id(int icon_res_id) {
        this.icon_res_id = icon_res_id;
    }

    public void setIcon_tip_height(int icon_tip_height) {
        this.icon_tip_height = icon_tip_height;
    }

    public void setIcon_tip_res_id(int icon_tip_res_id) {
        this.icon_tip_res_id = icon_tip_res_id;
    }

    public void setIcon_tip_width(int icon_tip_width) {
        this.icon_tip_width = icon_tip_width;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMall_type(int mall_type) {
        this.mall_type = mall_type;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }
}
