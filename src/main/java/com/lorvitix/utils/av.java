package com.lorvitix.utils;

import app.util.PreferenceStore;

/**
 * 偏好读取
 */
public class av {
    public static String a(String key, String defaultValue) {
        return PreferenceStore.getString(key, defaultValue);
    }
}
