package com.lorvitix.utils;

/**
 * 屏幕宽度
 */
public class p {
    public static int d() {
        return ScreenUtils.getScreenWidth();
    }
}
