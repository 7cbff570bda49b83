/*
 * Holds two static process-wide flags that clean() sets back to false together.
 */
package com.lorvitix.common;

/**
 * 退出主页面时重置的刷新标记
 */
public class AppCleaner {
    public static boolean needRefresh = false;
    public static boolean userInfoUpdated = false;

    public static void clean() {
        needRefresh = false;
        userInfoUpdated = false;
    }
}
