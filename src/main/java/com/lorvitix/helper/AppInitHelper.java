/*
 * Process-wide singleton whose init only logs the application's class name and posts a
 * SplashPrivacyFinishEvent to the default EventBus.
 */
package com.lorvitix.helper;

import android.app.Application;

import app.util.LogUtils;

import com.lorvitix.event.SplashPrivacyFinishEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面启动时的应用初始化：请 TMApplication 做第三方 sdk 的初始化（它自己只做一次，浏览模式下不做）。
 */
public class AppInitHelper {
    public static final String TAG = "AppInitHelper";
    /**
     * The volatile field plus the second null check inside the lock keep two threads from each
     * creating an instance, and they ensure that a fully built object is seen.
     */
    private static volatile AppInitHelper instance;

    public static AppInitHelper getInstance() {
        if (instance == null) {
            synchronized (AppInitHelper.class) {
                if (instance == null) {
                    instance = new AppInitHelper();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        LogUtils.log(TAG, "init:" + application.getClass().getSimpleName());
        EventBus.getDefault().post(new SplashPrivacyFinishEvent());
    }
}
