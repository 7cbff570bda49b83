/*
 * Starts SignRemindService when the device finishes booting, so the minute-tick listener that
 * drives sign-in reminders is set up again after a restart.
 */
package com.lorvitix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvitix.service.SignRemindService;
import app.util.LogUtils;

/**
 * 开机自启动广播接收器
 */
public class BootCompletedSignInRemindReceiver extends BroadcastReceiver {
    private final String logTag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log(logTag, "BootCompletedReceiver onReceive");
        String action = intent.getAction();
        //开机自启动
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            LogUtils.log(logTag, "Intent.ACTION_BOOT_COMPLETED：" + Intent.ACTION_BOOT_COMPLETED);
            //开机启动服务
            //启动SignRemindService
            context.startService(new Intent(context, SignRemindService.class));
        }
    }
}
