/*
 * Immutable message that carries the uuid string given at construction.
 */
package com.lorvitix.event;

/**
 * 登录成功事件
 */
public class LoginSuccessEvent {
    private final String uuid;

    public LoginSuccessEvent(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
