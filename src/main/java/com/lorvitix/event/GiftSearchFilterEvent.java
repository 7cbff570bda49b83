/*
 * Carries one int order in a public field set by the constructor.
 */
package com.lorvitix.event;

/**
 * Describe : 送礼搜索筛选
 */

public class GiftSearchFilterEvent {

    public int order;

    public GiftSearchFilterEvent(int order) {
        this.order = order;
    }
}
