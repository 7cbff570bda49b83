/*
 * Reports a logout outcome: no data on success, a code and message on failure.
 */
package com.lorvitix.interfaces;

/**
 * 百川登出回调
 */

public interface BCLogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
