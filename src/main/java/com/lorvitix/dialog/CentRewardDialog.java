/*
 * Subclass of SignInEventDialog whose show(int) forwards the event type to showEvent.
 */
package com.lorvitix.dialog;

import android.content.Context;

/**
 * 签到奖励后的活动弹框（旧签到页用的名字）
 */
public class CentRewardDialog extends SignInEventDialog {

    public CentRewardDialog(Context context) {
        super(context);
    }

    public void show(int eventType) {
        showEvent(eventType);
    }
}
