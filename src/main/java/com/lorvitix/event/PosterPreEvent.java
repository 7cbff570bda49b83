/*
 * Immutable message that holds one int index, set once at construction.
 */
package com.lorvitix.event;

/**
 * 海报预览定位事件
 */
public class PosterPreEvent {
    private final int index;

    public PosterPreEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
