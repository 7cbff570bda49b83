/*
 * Static constants plus mutable process-wide fields. CACHE_DIR, CACHE_PATH and SP_CACHE all hold
 * the same AppConfig.CACHE_ROOT_DIR value, while cacheDir holds CONFIG_DIR.
 */
package com.lorvitix.common;

import app.config2.AppConfig;

/**
 * 全局常量与进程内状态
 */
public class AppConstants {
    /**
     * 缓存文件的目录（内部存储只用文件名）
     */
    public static final String CACHE_DIR = AppConfig.CACHE_ROOT_DIR;
    public static final String CACHE_PATH = AppConfig.CACHE_ROOT_DIR;
    public static final String SP_CACHE = AppConfig.CACHE_ROOT_DIR;
    public static final String cacheDir = AppConfig.CONFIG_DIR;
    /**
     * 会话统计的key
     */
    public static final String sessionStatKey = "session_stat";

    /**
     * Mutable statics shared across the process; nothing in this class resets them.
     */
    public static boolean isMainDestroyed = false;
    public static int pendingRequestCode = 0;
    public static int integralShopSource = 0;
}
