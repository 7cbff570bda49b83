/*
 * Passes a CustomMessageDetail plus a string naming where it came from.
 */
package com.lorvitix.interfaces;

import com.lorvitix.entity.CustomMessageDetail;

/**
 * 理由：友盟push回调
 */

public interface OnPushListener {
    void onPushListener(CustomMessageDetail detail, String from);
}
