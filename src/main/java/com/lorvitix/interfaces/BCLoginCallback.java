/*
 * Delivers a login result: open id, nickname and avatar URL on success, or an error code and
 * message.
 */
package com.lorvitix.interfaces;

/**
 * 百川登陆回调
 */

public interface BCLoginCallback {
    void onSuccess(String openId, String nickName, String avatarUrl);

    void onFailure(int code, String msg);
}
