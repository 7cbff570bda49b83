/*
 * Read-only holder of a title, content, image and url; each returns null if never filled.
 */
package com.lorvitix.common.bean;

public class ShareListShareData {
    private String title;
    private String content;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
