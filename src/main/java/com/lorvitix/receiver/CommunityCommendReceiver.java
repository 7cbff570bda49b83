/*
 * Posts the community reminder through ReminderHelper whenever its broadcast arrives, then
 * optionally opens NotificationSettingActivity so the user can adjust notification settings.
 */
package com.lorvitix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvitix.ui.activity.NotificationSettingActivity;
import app.util.LogUtils;
import com.lorvitix.utils.ReminderHelper;
import app.util.UserUtil;

/**
 * 社区过期要求推送消息广播接收器
 */
public class CommunityCommendReceiver extends BroadcastReceiver {
    private final String logTag = getClass().getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        LogUtils.log(logTag, "CommunityCommendReceiver onReceive");
        // The community reminder is always posted; the settings screen opens only when
        // UserUtil asks for the prompt.
        ReminderHelper.notifyCommunityCommend();
        //是否弹窗消息通知设置窗口
        boolean isNotificationSetting = UserUtil.shouldShowSettingPrompt();
        // UserUtil alone decides the prompt, and nothing here records that it was shown, so each
        // later broadcast can open the screen again.
        if (isNotificationSetting) {
            Intent intent1 = new Intent(context, NotificationSettingActivity.class);
            // The receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
