/*
 * Immutable message that carries a single string from an authorization result, stored once.
 */
package com.lorvitix.event;

/**
 * 微信授权成功事件，openid 为授权返回的 code
 */
public class WxAuthSuccessEvent {
    private final String openid;

    public WxAuthSuccessEvent(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
