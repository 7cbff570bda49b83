/*
 * Handles a broadcast by reading its "content" extra and starting, from the receiving context, the
 * activity Intent that NotificationHelper.parseCommendIntent builds from that text.
 */
package com.lorvitix.receiver;

import android.content.Context;
import android.content.Intent;

import app.util.LogUtils;
import app.util.NotificationHelper;

public class OrderCommendReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log(className, "OrderCommendReceiver onReceive");
        String custom = intent.getStringExtra("content");
        LogUtils.log(className, "OrderCommendReceiver custom:" + custom);
        context.startActivity(NotificationHelper.parseCommendIntent(context, custom));
    }
}
