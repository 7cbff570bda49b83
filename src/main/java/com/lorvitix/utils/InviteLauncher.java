/*
 * Both entry points open InviteActivity and differ only in the flag: start passes false and launch
 * passes true.
 */
package com.lorvitix.utils;

import android.content.Context;

import com.lorvitix.activity.InviteActivity;

/**
 * 打开邀请好友页，未登录先去登录
 */
public class InviteLauncher {
    /**
     * 从首页、我的页进入
     */
    public static void start(Context context) {
        InviteActivity.start(context, false);
    }

    /**
     * 从签到页进入
     */
    public static void launch(Context context) {
        InviteActivity.start(context, true);
    }
}
