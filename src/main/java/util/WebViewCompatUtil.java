/*
 * Recursively deletes the app_webview and app_textures folders in the app's data directory on API
 * 24 and above; below that it does nothing.
 */
package util;

import android.os.Build;

import com.base.BaseApp;

import java.io.File;

/**
 * 64位系统切换后WebView缓存不兼容：删除WebView的数据目录，下次创建WebView时重新生成
 */
public class WebViewCompatUtil {
    public static void obliterate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        File dataDir = new File(BaseApp.context.getApplicationInfo().dataDir);
        delete(new File(dataDir, "app_webview"));
        delete(new File(dataDir, "app_textures"));
    }

    /**
     * Deletes depth first so each folder is empty when removed; a plain file or missing path gets
     * null from listFiles and is just deleted, and failed deletes are ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
