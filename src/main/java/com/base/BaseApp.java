package com.base;

import android.app.Application;
import android.content.Context;

/**
 * Application基类，保存全局的Application Context
 */
public class BaseApp extends Application {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
