/*
 * Tracks in nine static flags what has been loaded during this run. clear() resets all of them,
 * and exit() finishes each listed activity and then calls clear().
 */
package com.lorvitix.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.util.UserUtil;
import app.util2.ActivityStack;

/**
 * 本次运行内各数据是否已经加载过
 */
public class AppSession {
    public static boolean hasLoadedBase = false;
    public static boolean hasLoadedUserInfo = false;
    public static boolean hasLoadedInvite = false;
    public static boolean indexRequested = false;
    public static boolean userStatusLoaded = false;
    public static boolean userStatusUpdated = false;
    public static boolean settingsLoaded = false;
    public static boolean missionDetailLoaded = false;
    public static boolean hotLoaded = false;

    /**
     * Login state comes from UserUtil, not from any flag in this class.
     */
    public static boolean isLogin() {
        return UserUtil.isLogin();
    }

    /**
     * 重置所有加载标记
     */
    public static void clear() {
        hasLoadedBase = false;
        hasLoadedUserInfo = false;
        hasLoadedInvite = false;
        indexRequested = false;
        userStatusLoaded = false;
        userStatusUpdated = false;
        settingsLoaded = false;
        missionDetailLoaded = false;
        hotLoaded = false;
    }

    /**
     * 退出应用：关闭所有页面
     */
    public static void exit() {
        // Copying the list lets the loop finish even if closing an activity changes
        // ActivityStack.activities while it runs.
        List<Activity> activities = new ArrayList<>(ActivityStack.activities);
        for (Activity activity : activities) {
            // Null entries and activities that are already finishing are skipped, so none gets
            // finish() twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The flags are reset only after every finish call has been issued.
        clear();
    }
}
