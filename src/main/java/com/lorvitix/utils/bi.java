package com.lorvitix.utils;

import android.content.Context;

import app.util.KeyboardUtil;

/**
 * 收起软键盘
 */
public class bi {
    public static void a(Context context) {
        KeyboardUtil.hideKeyboardFromActivity(context);
    }
}
