/*
 * Carries one activity name string, fixed at construction and read through getActivityName.
 */
package com.lorvitix.event;

/**
 * 回到前台时检查剪贴板，activityName 为当前栈顶页面
 */
public class CopyTipEvent {
    private final String activityName;

    public CopyTipEvent(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
