/*
 * Carries one OrderEnum sort choice in a public, reassignable field.
 */
package com.lorvitix.event;

import com.lorvitix.enumerate.OrderEnum;

/**
 * des    : 筛选事件
 */

public class FilterEvent {
    public OrderEnum sortEnum;

    public FilterEvent(OrderEnum sortEnum) {
        this.sortEnum = sortEnum;
    }
}
