/*
 * Describes one hot keyword entry with a type, a link title and id, a mall type, another link, a
 * title, and a parent category id and title. Every String starts as an empty string and mall_type
 * as 0, so a freshly built entry returns no nulls.
 */
package com.lorvitix.common.bean;

public class FirstIndexKeywordInfo {

    /**
     * type is a String here, unlike the int type fields of the banner and event entries, so
     * comparing it needs equals.
     */
    private String type = "";
    private String url_title = "";
    private String url_id = "";
    private int mall_type;
    private String other_url = "";
    private String title = "";
    private String cat_pid = "";
    private String cat_ptitle = "";

    public String getCat_pid() {
        return cat_pid;
    }

    public String getCat_ptitle() {
        return cat_ptitle;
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

    public String getUrl_id() {
        return url_id;
    }

    public String getUrl_title() {
        return url_title;
    }

    public void setCat_pid(String cat_pid) {
        this.cat_pid = cat_pid;
    }

    public void setCat_ptitle(String cat_ptitle) {
        this.cat_ptitle = cat_ptitle;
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

    /**
     * Passing null replaces the empty default, after which getType returns null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }
}
