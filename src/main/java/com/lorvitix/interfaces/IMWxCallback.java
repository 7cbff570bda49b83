/*
 * Success passes any number of untyped values, so listeners must know their order and types;
 * failure passes a code and message.
 */
package com.lorvitix.interfaces;

/**
 * IM操作回调
 */

public interface IMWxCallback {
    void onSuccess(Object...args);

    void onError(int errorCode, String errorMsg);
}
