/*
 * Carries one immutable int code, set once by the constructor and read back.
 */
package com.lorvitix.event;

/**
 * des    : 每日任务分享事件
 */

public class DailyTaskShareEvent {
    private final int code;

    public DailyTaskShareEvent(int code) {

        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
