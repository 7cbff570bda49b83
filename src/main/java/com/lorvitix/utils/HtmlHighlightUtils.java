/*
 * Turns server html into styled text, builds keyword-highlighted html for titles, and reads
 * parameters from show-order links.
 */
package com.lorvitix.utils;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import app.util.StringUtil;

/**
 * html文字与链接参数
 */
public class HtmlHighlightUtils {
    /**
     * 服务端下发的带html标签的文字
     */
    public static Spanned highlight(String html) {
        // Null or empty input becomes an empty Spanned instead of being passed on.
        return Html.fromHtml(TextUtils.isEmpty(html) ? "" : html);
    }

    /**
     * 标题中的关键字标红，返回html
     */
    public static String highlight(String content, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // Without a keyword the content is only escaped, so it still shows as plain text when
            // rendered as html.
            return StringUtil.escapeHtml(content);
        }
        return StringUtil.highlightKeyword(content, keyword);
    }

    /**
     * 晒单链接：带index和id参数
     */
    public static boolean isShowOrderUrl(String url) {
        return url != null && url.contains("index=") && url.contains("&id=");
    }

    public static String getGoodsId(String url) {
        String id = Uri.parse(url).getQueryParameter("id");
        // A url without an id parameter gives an empty string, not null.
        return id == null ? "" : id;
    }
}
