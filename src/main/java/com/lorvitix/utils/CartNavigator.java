/*
 * Opens the cart through CartHelper2.openCartOrRemind, or opens a given url as a ShowUtil page
 * with the fixed title 购物车.
 */
package com.lorvitix.utils;

import android.app.Activity;

import app.util.CartHelper2;
import app.util.ShowUtil;

/**
 * 打开购物车
 */
public class CartNavigator {
    public static void openCart(Activity activity) {
        CartHelper2.openCartOrRemind(activity);
    }

    public static void navigate(Activity activity, String url) {
        ShowUtil.openUrl(activity, "购物车", url);
    }
}
