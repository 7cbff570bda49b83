/*
 * No-argument callback invoked when a navigation jump is requested.
 */
package com.lorvitix.common.interfaces;

/**
 * 跳转监听器
 */
public interface OnSkipListener {

    void onSkipListener();

}
