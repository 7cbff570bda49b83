/*
 * Returns the FeatureSwitches article switch as the reading-task flag.
 */
package com.lorvitix.utils;

import app.util.FeatureSwitches;

/**
 * 阅读任务是否开启（跟随文章开关）
 */
public class ReadingTaskUtils {
    public static boolean isReadingTaskEnabled() {
        return FeatureSwitches.isArticleShown();
    }
}
