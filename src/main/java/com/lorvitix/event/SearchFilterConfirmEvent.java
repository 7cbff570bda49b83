/*
 * Carries one immutable int position, set by the constructor and read through getPosition.
 */
package com.lorvitix.event;

/**
 * Describe : 筛选确认事件
 */

public class SearchFilterConfirmEvent {

    private final int position;

    public SearchFilterConfirmEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
