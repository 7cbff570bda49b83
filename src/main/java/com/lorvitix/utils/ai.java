package com.lorvitix.utils;

import app.util.LogUtils;
import app.util.PreferenceStore;

/**
 * 偏好读取与日志
 */
public class ai {
    public static String a(String key, String defaultValue) {
        return PreferenceStore.getString(key, defaultValue);
    }

    public static void c(String tag, String msg) {
        LogUtils.d(tag, msg);
    }
}
