/*
 * Three outcomes: completion and error each carry a message string, while cancel carries nothing.
 */
package com.lorvitix.interfaces;

/**
 * 理由：QQshare回调
 */

public interface OnQQShareListener {
    void onComplete(String msg);

    void onError(String msg);

    void onCancel();
}
