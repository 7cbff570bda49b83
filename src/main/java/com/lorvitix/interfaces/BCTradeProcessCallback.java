/*
 * Reports a payment outcome as a BCTradeResult, or a code and message on failure.
 */
package com.lorvitix.interfaces;

import com.lorvitix.entity.BCTradeResult;

/**
 * 百川支付回调
 */

public interface BCTradeProcessCallback {
    void onPaySuccess(BCTradeResult result);

    void onFailure(int code, String msg);
}
