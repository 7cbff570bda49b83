/*
 * Holds one no-argument action for a caller to invoke.
 */
package com.lorvitix.interfaces;

/**
 * 通用回调
 */

public interface CommonCallback {
    void action();
}
