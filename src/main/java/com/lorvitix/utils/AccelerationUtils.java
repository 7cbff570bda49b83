/*
 * Reports whether an Activity's window carries the hardware-acceleration flag.
 */
package com.lorvitix.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * 页面窗口是否开启了硬件加速
 */
public class AccelerationUtils {
    public static boolean isSupported(Context context) {
        // Any context that is not an Activity, an application context included, reports false.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
    }
}
