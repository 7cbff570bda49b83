package com.lorvitix.utils;

import app.util.UserUtil;

/**
 * 登录失效时清除用户数据
 */
public class aw {
    public static void c() {
        UserUtil.logout();
    }
}
