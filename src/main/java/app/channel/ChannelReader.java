/*
 * Reads one meta-data value from this app's manifest as text, or "" when the key or meta-data is
 * absent or the lookup throws.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取安装包里写入的渠道信息（AndroidManifest的meta-data）
 */
public class ChannelReader {
    public static String getValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                // Non-string values become text, so integer meta-data 100 returns "100".
                return value == null ? "" : String.valueOf(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
