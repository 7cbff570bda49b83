/*
 * Checks text input against email and mobile patterns and tells GIF images apart, by link suffix
 * for remote images and by file header for local files.
 */
package app.util;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.regex.Pattern;

/**
 * 图片地址和账号格式的判断
 */
public class ImagePathUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Mobile: a 1 followed by exactly ten more digits; surrounding spaces are trimmed first.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 网络图片地址是否为gif（忽略参数，不区分大小写）
     */
    public static boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = url;
        // The query is cut before the suffix test: "a/B.GIF?w=200" becomes "a/b.gif" and passes.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.toLowerCase().endsWith(".gif");
    }

    /**
     * 本地图片是否为gif：按文件头GIF8判断
     */
    public static boolean isGifPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            // A short read of under four bytes counts as not GIF; if the file cannot be opened,
            // the path text is checked like a link instead.
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (Exception e) {
            return isGifUrl(path);
        }
    }

    /**
     * gif图需要能播放动图的控件
     */
    public static boolean needsPhotoView(String url) {
        return isGifUrl(url);
    }
}
