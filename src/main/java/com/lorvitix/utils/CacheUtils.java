/*
 * Frees Glide's in-memory image cache through the application context; the disk cache is not
 * touched.
 */
package com.lorvitix.utils;

import com.base.BaseApp;
import com.bumptech.glide.Glide;

/**
 * 退出时释放图片内存缓存
 */
public class CacheUtils {
    public static void clear() {
        Glide.get(BaseApp.context).clearMemory();
    }
}
