/*
 * Wraps a title in # marks, so "Sale" becomes "#Sale#" and null becomes "##"; format and
 * formatText are aliases.
 */
package com.lorvitix.utils;

import android.text.TextUtils;

/**
 * 专题标题的格式：#标题#
 */
public class TextFormatUtils {
    public static String formatTitle(String title) {
        return "#" + (TextUtils.isEmpty(title) ? "" : title) + "#";
    }

    public static String format(String title) {
        return formatTitle(title);
    }

    public static String formatText(String title) {
        return formatTitle(title);
    }
}
