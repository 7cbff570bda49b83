/* Stand-in for Alibaba OpenIM (not served): decodes a drawable resource into a bitmap and keeps it for the next call. */
package com.alibaba.mobileim.utility;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

public final class YWIMImageUtils {
    private static final SparseArray<Bitmap> CACHE = new SparseArray<>();

    private YWIMImageUtils() {
    }

    public static synchronized Bitmap getFromCacheOrDecodeResource(int resId) {
        Bitmap bitmap = CACHE.get(resId);
        if (bitmap == null) {
            Application app = currentApplication();
            if (app != null) {
                bitmap = BitmapFactory.decodeResource(app.getResources(), resId);
                CACHE.put(resId, bitmap);
            }
        }
        return bitmap;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
