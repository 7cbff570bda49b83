package com.lorvitix.utils;

import app.util.JsonUtil;

/**
 * json解析
 */
public class w {
    public static <T> T a(Class<T> clazz, String json) {
        return JsonUtil.parseObject(clazz, json);
    }
}
