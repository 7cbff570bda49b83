/*
 * Keeps one helper per key in a shared map; getInstance creates one on first request for a key,
 * and release drops it from the map and stores the current time in milliseconds under that key in
 * PreferenceStore.
 */
package com.lorvitix.helper;

import android.content.Context;

import app.util.LogUtils;
import app.util.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话统计：每个 key 一个实例；release 时把会话结束时间记在该 key 下并释放实例。
 */
public class SessionStatHelper {
    public static final String TAG = "SessionStatHelper";
    private static final Map<String, SessionStatHelper> instances = new HashMap<>();
    private final String key;

    private SessionStatHelper(String key) {
        this.key = key;
    }

    /**
     * Locks the class, as the block in release does, so lookups and removals on the shared HashMap
     * never overlap.
     */
    public static synchronized SessionStatHelper getInstance(String key, Context context) {
        SessionStatHelper helper = instances.get(key);
        if (helper == null) {
            helper = new SessionStatHelper(key);
            instances.put(key, helper);
        }
        return helper;
    }

    public void release() {
        synchronized (SessionStatHelper.class) {
            instances.remove(key);
        }
        // Once removed, a later getInstance with the same key builds a new helper.
        long end = System.currentTimeMillis();
        PreferenceStore.putLong(key, end);
        LogUtils.log(TAG, "release " + key + ":" + end);
    }
}
