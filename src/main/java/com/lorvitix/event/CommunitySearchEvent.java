/*
 * Immutable holder of one keyword string, set in the constructor and read by getKeyword.
 */
package com.lorvitix.event;

/**
 * 社区搜索关键字事件
 */
public class CommunitySearchEvent {
    private final String keyword;

    public CommunitySearchEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
