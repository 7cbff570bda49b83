/*
 * Read-only title and content pair; either getter returns null when unfilled.
 */
package com.lorvitix.common.bean;

public class MsgShowInfo {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
