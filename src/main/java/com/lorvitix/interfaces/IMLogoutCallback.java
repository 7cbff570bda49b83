/*
 * Signals a logout outcome, with no data in either case.
 */
package com.lorvitix.interfaces;

/**
 * 登出回调
 */

public interface IMLogoutCallback {
    void success();

    void failure();
}
