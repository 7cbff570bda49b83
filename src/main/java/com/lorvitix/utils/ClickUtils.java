/*
 * One process-wide timestamp, shared by every caller, decides whether a click came too soon after
 * the previous one.
 */
package com.lorvitix.utils;

/**
 * 防止重复点击：与上次点击间隔不足500毫秒算作快速点击
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        // The timestamp is updated even for a fast click, so taps 400 ms apart stay fast for as
        // long as they continue.
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
