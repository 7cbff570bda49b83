/*
 * Reports hardware acceleration support by delegating to AccelerationUtils.isSupported.
 */
package com.lorvitix.utils;

import android.content.Context;

/**
 * 视图相关判断
 */
public class ViewUtils {
    public static boolean isHardwareAccelerated(Context context) {
        return AccelerationUtils.isSupported(context);
    }
}
