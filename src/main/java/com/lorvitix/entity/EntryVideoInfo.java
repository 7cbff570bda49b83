/*
 * Carries six strings through plain getters and setters: a my_ group with an icon and a corner, a
 * title, and a sign_ group with a description, an icon and a corner.
 */
package com.lorvitix.entity;

/**
 * 任务中心首页_签到Entity
 */

public class EntryVideoInfo {

    /**
     * The my_icon and my_corner pair mirrors sign_icon and sign_corner; each setter stores its
     * value as given, with nothing validated.
     */
    private String my_icon;
    private String my_corner;
    private String title;
    private String sign_desc;
    private String sign_icon;
    private String sign_corner;

    public String getMy_icon() {
        return my_icon;
    }

    public String getMy_corner() {
        return my_corner;
    }

    public String getTitle() {
        return title;
    }

    public String getSign_desc() {
        return sign_desc;
    }

    public String getSign_icon() {
        return sign_icon;
    }

    public String getSign_corner() {
        return sign_corner;
    }

    public void setMy_icon(String my_icon) {
        this.my_icon = my_icon;
    }

    public void setMy_corner(String my_corner) {
        this.my_corner = my_corner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSign_desc(String sign_desc) {
        this.sign_desc = sign_desc;
    }

    public void setSign_icon(String sign_icon) {
        this.sign_icon = sign_icon;
    }

    public void setSign_corner(String sign_corner) {
        this.sign_corner = sign_corner;
    }
}
