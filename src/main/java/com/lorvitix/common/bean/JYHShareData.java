/*
 * Read-only holder of five share strings; with no setters, any field that was never filled returns
 * null.
 */
package com.lorvitix.common.bean;

public class JYHShareData {
    private String title;
    private String desc;
    private String url;
    private String schema_url;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public String getLink() {
        return link;
    }
}
