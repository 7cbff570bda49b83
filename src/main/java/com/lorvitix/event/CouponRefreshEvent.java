/*
 * Carries an int currentIndex, fixed at construction, with no setter.
 */
package com.lorvitix.event;

/**
 * 优惠券页刷新事件
 */
public class CouponRefreshEvent {
    private final int currentIndex;

    public CouponRefreshEvent(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
