/*
 * Holds an int type, a nested TipOffBuyDetailInfo and a content string. Only content has a setter,
 * so it alone can change after filling.
 */
package com.lorvitix.common.bean;

public class TipOffBuyInfo {
    private int type;
    private TipOffBuyDetailInfo info;
    private String content;

    public int getType() {
        return type;
    }

    public TipOffBuyDetailInfo getInfo() {
        return info;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
