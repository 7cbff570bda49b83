/*
 * A single no-argument callback that returns nothing.
 */
package com.lorvitix.interfaces;

public interface OnCallbackListener {
    void OnCallback();
}
