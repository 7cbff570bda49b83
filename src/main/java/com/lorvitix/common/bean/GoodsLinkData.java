/*
 * Holds the link values returned for a product: several URL and scheme strings, rebate rate texts,
 * a tip, a title and an int jump flag. Every field has a getter but none has a setter, so values
 * arrive only through direct writes to the private fields. Unset fields read null, or 0 for the
 * int.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：商品链接Data
 *
 */
public class GoodsLinkData {
    private String desc;
    /**
     * An int flag, so an absent value reads 0.
     */
    private int is_jump_wx;
    private String jx_scheme_url;
    private String pro_url;
    private String rebate_rate;
    private String rebate_rate_max;
    private String schema_url;
    private String tip;
    private String title;
    private String type_url;
    private String url;
    private String wx_jx_path;
    private String wx_jx_username;

    public String getDesc() {
        return desc;
    }

    public int getIs_jump_wx() {
        return is_jump_wx;
    }

    public String getJx_scheme_url() {
        return jx_scheme_url;
    }

    public String getPro_url() {
        return pro_url;
    }

    public String getRebate_rate() {
        return rebate_rate;
    }

    public String getRebate_rate_max() {
        return rebate_rate_max;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getType_url() {
        return type_url;
    }

    public String getUrl() {
        return url;
    }

    public String getWx_jx_path() {
        return wx_jx_path;
    }

    public String getWx_jx_username() {
        return wx_jx_username;
    }
}
