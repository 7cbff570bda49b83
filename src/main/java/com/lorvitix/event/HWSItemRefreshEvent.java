/*
 * Carries one tab index in a public int field set at construction.
 */
package com.lorvitix.event;

/**
 * Describe : 刷新红万拆某个位置
 */

public class HWSItemRefreshEvent {

    public int tabIndex;

    public HWSItemRefreshEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
