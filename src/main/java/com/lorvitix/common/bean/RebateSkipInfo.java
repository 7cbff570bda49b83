/*
 * Describes one entry inside a RebateInfo list: its type, title and links, a picture, display
 * texts, a stop timestamp and a you_meng string. Each of the thirteen fields is private with a
 * getter and setter, and no method validates or relates them. Its link fields match
 * MineShortCutInfo's in name and type.
 */
package com.lorvitix.common.bean;

public class RebateSkipInfo {

    /**
     * type : 2
     * title : 享15天保价
     * url :
     * other_url :
     * url_title :
     * url_id : 0
     * is_goods_type : 2
     * mall_type : 0
     * you_meng : %1%1_0_sale_behavior
     */

    private String type;
    private String title;
    private String url;
    private String other_url;
    private String url_title;
    /**
     * A String although the sample value is 0, so numeric ids keep their exact text.
     */
    private String url_id;
    /**
     * Unlike type, these two codes are ints and read 0 when unset.
     */
    private int is_goods_type;
    private int mall_type;
    private String you_meng;
    /**
     * These four fields do not appear in the sample above.
     */
    private String pic;
    private String show_desc;
    private String show_redbag;
    /**
     * Held as a long, so it fits values past 2147483647, where an int would overflow; the class
     * fixes no unit or epoch.
     */
    private long stop_timestamp;

    public int getIs_goods_type() {
        return is_goods_type;
    }

    public int getMall_type() {
        return mall_type;
    }

    public String getOther_url() {
        return other_url;
    }

    public String getPic() {
        return pic;
    }

    public String getShow_desc() {
        return show_desc;
    }

    public String getShow_redbag() {
        return show_redbag;
    }

    public long getStop_timestamp() {
        return stop_timestamp;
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

    public String getYou_meng() {
        return you_meng;
    }

    public void setIs_goods_type(int is_goods_type) {
        this.is_goods_type = is_goods_type;
    }

    public void setMall_type(int mall_type) {
        this.mall_type = mall_type;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShow_desc(String show_desc) {
        this.show_desc = show_desc;
    }

    public void setShow_redbag(String show_redbag) {
        this.show_redbag = show_redbag;
    }

    public void setStop_timestamp(long stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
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

    public void setYou_meng(String you_meng) {
        this.you_meng = you_meng;
    }
}
