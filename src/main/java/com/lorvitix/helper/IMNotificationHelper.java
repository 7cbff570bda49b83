/*
 * Customizes IM notifications for the app. The overrides return null for the tips, ticker and
 * custom intent, and fixed values for the small icon, the app name and the sound id. The static
 * init is separate: it turns off new-conversation notifications when the user has switched off the
 * IM reminder preference.
 */
package com.lorvitix.helper;

import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.lorvitix.R;

import app.util.PreferenceStore;

public class IMNotificationHelper extends IMNotification {

    private static boolean mNeedQuiet = false; //消息免打扰
    private static boolean mNeedVibrator = true; //通知时震动
    private static boolean mNeedSound = true; //通知时声音提醒


    public IMNotificationHelper(Pointcut mPointcut) {
        super(mPointcut);
    }

    public static void init() {
        // The preference defaults to true, so notifications stay on unless false was saved. init
        // does nothing while IM is not logged in, and this code only ever turns notifications off.
        if (!PreferenceStore.getBoolean("notification_im_remind", true) && ChatHelper.getInstance().isLogin()) {
            YWIMKit kit = ChatHelper.getInstance().getIMKit();
            //关闭新会话通知
            if (kit != null) {
                kit.setEnableNotification(false);
            }
        }
    }

    @Override
    public CharSequence getNotificationTips(YWConversation conversation, YWMessage message, int count, IMSmilyCache smilyCache) {
        return null;
    }

    @Override
    public String getTicker(YWConversation conversation, YWMessage message, int count) {
        return null;
    }

    @Override
    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int count) {
        return null;
    }

    @Override
    public int getNotificationIconResID() {
        return R.drawable.notification_small_icon;
    }

    @Override
    public String getAppName() {
        return "一折特卖";
    }

    @Override
    public int getNotificationSoundResId() {
        // Returns 0 rather than a sound resource id.
        return 0;
    }
}
