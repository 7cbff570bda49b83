/*
 * Read-only holder of five strings, including txt, a url and a schema_url; each getter returns
 * null when the field was never filled.
 */
package com.lorvitix.common.bean;

public class TipOffCopyData {
    private String title;
    private String desc;
    private String txt;
    private String url;
    private String schema_url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTxt() {
        return txt;
    }

    public String getUrl() {
        return url;
    }

    public String getSchema_url() {
        return schema_url;
    }
}
