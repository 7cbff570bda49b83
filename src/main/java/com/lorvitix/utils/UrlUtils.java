/*
 * Normalizes links. Domain fallback and availability checks delegate to DomainUtil, while decode,
 * formatUrl and getFullUrl do percent-decoding and scheme completion here.
 */
package com.lorvitix.utils;

import android.text.TextUtils;

import app.util.DomainUtil;
import app.util.UrlCodec;

/**
 * 链接处理
 */
public class UrlUtils {
    /**
     * 域名不可用时换成备用域名
     */
    public static String getFallbackUrl(String url) {
        return DomainUtil.rewriteDomain(url);
    }

    /**
     * 是否需要检查域名可用
     */
    public static boolean needsCheck(String url) {
        return DomainUtil.isDomainUsable(url);
    }

    public static boolean isAvailable(String url, boolean postMethod) {
        return DomainUtil.checkUrlAvailable(url, postMethod);
    }

    public static String decode(String url) {
        // Strings without % are returned untouched, skipping the decoder.
        if (TextUtils.isEmpty(url) || !url.contains("%")) {
            return url;
        }
        String decoded = UrlCodec.urlDecode(url);
        // An empty decode result falls back to the original url.
        return TextUtils.isEmpty(decoded) ? url : decoded;
    }

    /**
     * 补全协议头并解码
     */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = decode(url.trim());
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }

    /**
     * 相对路径补全为完整地址
     */
    public static String getFullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return "http://" + url;
    }
}
