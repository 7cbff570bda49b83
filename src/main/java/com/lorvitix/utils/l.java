package com.lorvitix.utils;

/**
 * 屏幕宽度与缓存文件
 */
public class l {
    public static int d() {
        return ScreenUtils.getScreenWidth();
    }

    public static String a(String dir, String fileName) {
        return ScreenUtils.readCache(dir, fileName);
    }

    public static void a(String dir, String fileName, String content) {
        ScreenUtils.saveCache(dir, fileName, content);
    }
}
