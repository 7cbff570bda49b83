/*
 * Decides on each minute tick whether to post the daily sign-in reminder, using PreferenceStore
 * values to skip the install day, skip days already marked by device_signin, and slow reminders
 * down after three. Only the 20:00 tick gets past the first check, and all state lives in
 * preferences, so it carries over between broadcasts.
 */
package com.lorvitix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.LogUtils;
import com.lorvitix.utils.ReminderHelper;
import app.util.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期变化广播
 */
public class DateChangeReceiver extends BroadcastReceiver {
    private final String logTag = getClass().getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        //执行时间 20:00
        final String time = new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(System.currentTimeMillis());
        LogUtils.log(logTag, "DateChangeReceiver time:"+time);
        // The broadcast arrives once a minute, so this exact string match lets only the 20:00 tick
        // continue.
        if (!time.equals("20:00")) {
            return;
        }
        //是否签到通知的开关提醒
        boolean isSignRemindSwitch = PreferenceStore.getBoolean("signin_remind_switch", true);
        if (!isSignRemindSwitch) {
            return;
        }
        //是否签到通知的连续提醒
        boolean isSignRemind = PreferenceStore.getBoolean("signin_remind", true);
        if (!isSignRemind) {
            return;
        }
        //格式为：16:01:01
        String date = new SimpleDateFormat("yy:MM:dd", Locale.getDefault())
                .format(System.currentTimeMillis());

        //第一次安装时间：
        String firstInstallationTime =  PreferenceStore.getString("first_installation_time", "");
        LogUtils.log(logTag, "date:"+date+",firstInstallationTime:"+firstInstallationTime);
        // Both sides are compared as strings, so first_installation_time must be stored in this
        // same yy:MM:dd pattern to match.
        if(firstInstallationTime.equals(date)) {
            LogUtils.log(logTag, "first day");
            return;
        }

        //上次提醒日期
        String lastRemind = PreferenceStore.getString("device_signin", "");
        //是否提醒
        if (lastRemind.equals(date)) {
            return;
        }
        //未签到天数
        int noSignTimes = PreferenceStore.getInt("no_signin_times", 0);
        // The count rises on every day that reaches this point, even when the seven-day rule below
        // posts nothing.
        noSignTimes++;
        PreferenceStore.putInt("no_signin_times", noSignTimes);
        //提醒签到次数
        int times = PreferenceStore.getInt("device_signin_times", 0);
        LogUtils.log(logTag, "signinTimes:" + times);
        LogUtils.log(logTag, "no signinTimes:" + noSignTimes);
        if (times >= 3) {
            //大于三次，每七天通知一次
            if (noSignTimes%7 == 0) {
                //提醒
                ReminderHelper.showSignInReminder(context);
                times++;
                PreferenceStore.putInt("device_signin_times", times);
            }
            return;
        }

        //提醒
        ReminderHelper.showSignInReminder(context);
        times++;
        PreferenceStore.putInt("device_signin_times", times);
    }
}
