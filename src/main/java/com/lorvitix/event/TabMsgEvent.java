/*
 * Immutable message that holds one int tab position, fixed at construction.
 */
package com.lorvitix.event;

/**
 * 切换 tab 事件
 */
public class TabMsgEvent {
    private final int position;

    public TabMsgEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
