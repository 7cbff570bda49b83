/*
 * A title and content string pair, readable through getters only.
 */
package com.lorvitix.common.bean;

public class NotInstallTipInfo {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
