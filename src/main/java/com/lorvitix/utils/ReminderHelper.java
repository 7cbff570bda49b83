/*
 * Posts the sign-in reminder through NotificationHelper and builds the community recommendation
 * notification here, keeping a running count in preferences.
 */
package com.lorvitix.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.base.BaseApp;

import app.util.NotificationHelper;
import app.util.PreferenceStore;

/**
 * 签到提醒、社区推荐提醒的通知
 */
public class ReminderHelper {
    /**
     * 社区推荐通知的id，NotificationHelper.clearCommendNotification按这个id清除
     */
    private static final int COMMEND_NOTIFY_ID = 2001;

    public static void showSignInReminder(Context context) {
        NotificationHelper.notifySigninRemind(context);
    }

    public static void notifyCommunityCommend() {
        Context context = BaseApp.context;
        // Each call adds one to the stored count, so three calls with no reset in between show 3
        // in the text.
        int count = PreferenceStore.getInt("community_message_commend_count", 0) + 1;
        PreferenceStore.putInt("community_message_commend_count", count);
        String text = "社区有" + count + "条新的推荐内容";
        Notification notification = NotificationHelper.buildSimpleNotification(context, text, "社区推荐", text);
        // AUTO_CANCEL removes the notification when it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing the fixed id replaces the earlier recommendation notification instead of adding
        // another.
        manager.notify(COMMEND_NOTIFY_ID, notification);
    }
}
