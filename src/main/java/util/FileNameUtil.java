package util;

import android.text.TextUtils;

/**
 * 文件名工具
 */
public class FileNameUtil {
    /**
     * 扩展名（不含点，小写），没有扩展名时返回空字符串
     */
    public static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Only the last path segment is searched, so a dot in a folder name is not taken as the
        // extension.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // "a/b.TXT" gives "txt", while "a.b/c" and "file." both give an empty string.
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase();
    }
}
