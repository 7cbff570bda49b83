/*
 * Read-only holder for one banner entry: eight fields with getters only, so values can only be
 * filled by reflection.
 */
package com.lorvitix.common.bean;

public class JdIndexBannerInfo {
    private String evoke;
    /**
     * This is the only int field, so an entry without it reads id 0, and 0 cannot tell a missing
     * id from a real one.
     */
    private int id;
    private String logo;
    private String pop_info;
    private String title;
    private String url;
    private String url_type;
    private String you_meng;

    public String getEvoke() {
        return evoke;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getPop_info() {
        return pop_info;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public String getYou_meng() {
        return you_meng;
    }
}
