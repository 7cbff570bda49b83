/*
 * Opens a non-empty url in WebActivity with an empty title; null or empty urls are ignored.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorvitix.activity.WebActivity;

/**
 * 在应用内网页打开链接
 */
public class OpenUrlUtils {
    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebActivity.startActivity(context, "", url);
    }
}
