/*
 * Opens the dialer with a number filled in, or a QQ chat through QqHelper.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.QqHelper;

/**
 * 拨打电话、联系QQ客服
 */
public class ContactUtils {
    public static void dial(Context context, String phone) {
        // ACTION_DIAL only fills in the number; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context, such as the application context, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    public static void openQQ(Context context, String qq) {
        QqHelper.openQqChat(context, qq);
    }
}
