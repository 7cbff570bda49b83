/*
 * Classifies the device by total RAM, reading ActivityManager.MemoryInfo and logging the total in
 * megabytes.
 */
package app.util;

import app.util.LogUtils;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {
    public static final String TAG = "MemoryUtil";

    /**
     * 高端机（总内存大于 1024 MB）
     */
    public static boolean isHighMemoryDevice(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        // Converts bytes to MB; for example 2147483648 bytes gives 2048.
        final long max = mi.totalMem / 1024 / 1024;

        LogUtils.log(TAG, "total:" + max);
        // Strictly greater, so a device reporting exactly 1024 MB counts as not high memory.
        return max > 1024L;
    }

}
