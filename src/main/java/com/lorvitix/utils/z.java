package com.lorvitix.utils;

import android.content.Context;

/**
 * 是否开启硬件加速
 */
public class z {
    public static boolean a(Context context) {
        return AccelerationUtils.isSupported(context);
    }
}
