/*
 * Carries a fixed keyword and an optional tab number.
 */
package com.lorvitix.event;

/**
 * des    :搜索复制提醒事件
 */

public class SearchCopyTipEvent {

    private final String keyword;

    private int tab;

    /**
     * The keyword-only form leaves tab at zero, so receivers cannot tell it apart from an explicit
     * tab 0.
     */
    public SearchCopyTipEvent(String keyword) {
        this.keyword = keyword;
    }

    public SearchCopyTipEvent(String keyword, int tab) {
        this.keyword = keyword;
        this.tab = tab;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getTab() {
        return tab;
    }
}
