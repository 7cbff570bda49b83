/*
 * Carries four strings (an icon, a corner and two URLs) through plain getters and setters, with no
 * checks or defaults, so any unset field reads as null.
 */
package com.lorvitix.entity;

/**
 * 任务中心首页_我的排名Entity
 */

public class EntryRankInfo {
    private String icon;
    private String corner;
    /**
     * The accessor names mirror these underscored field names, so a field and its getter and
     * setter must be renamed together.
     */
    private String friend_url;
    private String money_url;

    public String getIcon() {
        return icon;
    }

    public String getCorner() {
        return corner;
    }

    public String getFriend_url() {
        return friend_url;
    }

    public String getMoney_url() {
        return money_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public void setFriend_url(String friend_url) {
        this.friend_url = friend_url;
    }

    public void setMoney_url(String money_url) {
        this.money_url = money_url;
    }
}
