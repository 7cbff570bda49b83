/*
 * Read-only holder for one shortcut entry. It has ten private fields with getters and no setters,
 * so values can only be filled by reflection; otherwise the strings read null.
 */
package com.lorvitix.common.bean;

public class FirstIndexShortCutInfo {
    private String corner;
    /**
     * Unlike the String fields, this is an int, so a missing value reads 0 rather than null.
     */
    private int is_goods_type;
    private int mall_type;
    private String pic;
    private String title;
    private String type;
    private String url;
    private String url_id;
    private String url_title;
    private String you_meng;

    public String getCorner() {
        return corner;
    }

    public int getIs_goods_type() {
        return is_goods_type;
    }

    public int getMall_type() {
        return mall_type;
    }

    public String getPic() {
        return pic;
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
}
