/*
 * Carries one open flag in a public boolean set by the constructor.
 */
package com.lorvitix.event;

/**
 * Describe : 关闭任务按钮Touch
 */

public class IndexTipControlTouchEvent {

    public boolean open;

    public IndexTipControlTouchEvent(boolean open) {
        this.open = open;
    }
}
