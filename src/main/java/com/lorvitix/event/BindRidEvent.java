/*
 * Immutable: msg is set once in the constructor and only read afterwards.
 */
package com.lorvitix.event;

/**
 * 绑定渠道（rid）结果事件，msg 为服务器提示
 */
public class BindRidEvent {
    private final String msg;

    public BindRidEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
