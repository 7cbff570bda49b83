/*
 * Carries one immutable keyword string set at construction and returned unchanged by getKeyword.
 */
package com.lorvitix.event;

/**
 * des    :热门搜索点击事件
 */

public class SearchHotEvent {
    private final String keyword;

    public SearchHotEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
