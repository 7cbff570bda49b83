/*
 * Immutable message that holds one activity name, fixed when the event is created.
 */
package com.lorvitix.event;

/**
 * 从登录页返回事件
 */
public class LoginBackEvent {
    private final String activity_name;

    public LoginBackEvent(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_name() {
        return activity_name;
    }
}
