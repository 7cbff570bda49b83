/*
 * Immutable message that holds one page-name string, which cannot change after the constructor
 * stores it.
 */
package com.lorvitix.event;

/**
 * 界面状态事件，activityName 为目标页面
 */
public class UIStateEvent {
    private final String activityName;

    public UIStateEvent(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
