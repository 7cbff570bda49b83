package com.lorvitix.utils;

import java.util.List;

import app.util.LogUtils;

/**
 * 日志与列表判空
 */
public class ah {
    public static void b(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.w(tag, msg);
    }

    public static boolean a(List<?> list) {
        return ListUtils.isEmpty(list);
    }
}
