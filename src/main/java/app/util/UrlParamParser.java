package app.util;

import android.text.TextUtils;

/**
 * {@code @ClassName}: UrlParamParser
 * {@code @Description}: Extracts query parameter values from URL strings.
 */
public class UrlParamParser {

    /**
     * Extracts a value following the given key from a URL, stopping at the next '&amp;'.
     */
    public static String extractParam(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (!url.contains(key)) {
            return "";
        } else {
            // Takes everything after the first occurrence of key up to the next '&', or to the end
            // of the string. For example, "a?id=7&x=1" with "?id=" gives "7". A key with an empty
            // value gives "".
            return url.substring(url.indexOf(key) + key.length()).split("&")[0];
        }
    }

    /**
     * Extracts the "id" query param, trying "?id=", "&amp;id=", then bare "id=".
     */
    public static String extractId(String url) {
        // The order matters. A bare "id=" also matches inside names like "pid=", so it is tried
        // last.
        String id = extractParam(url, "?id=");
        if (TextUtils.isEmpty(id)) {
            id = extractParam(url, "&id=");
        }
        if (TextUtils.isEmpty(id)) {
            id = extractParam(url, "id=");
        }
        return id;
    }

    /**
     * Returns whether the given H5 URL allows downloading. Empty URL is treated as allowed.
     */
    public static boolean canDownload(String h5Url) {
        // Only the exact substring "yizheh5=nodownload" blocks downloads.
        if (TextUtils.isEmpty(h5Url)) {
            return true;
        } else {
            return !h5Url.contains("yizheh5=nodownload");
        }
    }
}
