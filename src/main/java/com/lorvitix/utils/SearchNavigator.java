/*
 * Opens the search page through SearchLauncher, either with a keyword filled in or empty.
 */
package com.lorvitix.utils;

import android.content.Context;

import app.util.SearchLauncher;

/**
 * 打开搜索页
 */
public class SearchNavigator {
    public static void start(Context context, String keyword) {
        SearchLauncher.startSearchWithKeyword(context, keyword);
    }

    public static void open(Context context) {
        SearchLauncher.startSearch(context);
    }
}
