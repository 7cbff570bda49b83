/*
 * Returns length full-width spaces (U+3000); for example, 2 gives two of them, and zero or a
 * negative length gives an empty string.
 */
package com.lorvitix.utils;

/**
 * 标题前为商城标签留出的空白
 */
public class MallPrefixUtils {
    public static String buildPrefix(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append("\u3000");
        }
        return sb.toString();
    }
}
