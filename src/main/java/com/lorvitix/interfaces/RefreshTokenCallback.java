/*
 * Signals a token refresh result, with no data either way.
 */
package com.lorvitix.interfaces;

/**
 * 理由：刷新token请求回调
 */

public interface RefreshTokenCallback {
    void loadSuccess();

    void loadFailure();
}
