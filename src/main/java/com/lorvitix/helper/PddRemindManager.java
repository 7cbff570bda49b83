/*
 * Keeps timed reminders keyed by an item id string, mirrored between remindList and a JSON array
 * stored under the preference key "pdd_remind_num_iid". The singleton's constructor loads that
 * array once and drops entries whose getC() time, in epoch seconds, has passed. clearExpired
 * repeats that pruning later. saveRemind reloads the stored array, replaces entries for the same
 * id, writes the list back and posts a main-thread notification for the reminder time. It keeps
 * that Runnable in pendingReminds so a later save for the same id can cancel it.
 */
package com.lorvitix.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.DateUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotificationHelper;
import app.util.PreferenceStore;

import com.base.BaseApp;
import com.lorvitix.common.bean.PddBiJiaRemindInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PddRemindManager {
    public final String TAG = getClass().getSimpleName();
    public volatile List<PddBiJiaRemindInfo> remindList = new ArrayList<>();
    public static volatile PddRemindManager instance;
    /**
     * Bound to the main looper, so every posted notification task runs on the UI thread.
     */
    private final Handler remindHandler = new Handler(Looper.getMainLooper());
    /**
     * Notification tasks keyed by the id given to saveRemind, so saving that id again can cancel
     * the earlier task before it fires.
     */
    private final Map<String, Runnable> pendingReminds = new ConcurrentHashMap<>();

    public PddRemindManager() {
        try {
            String content = PreferenceStore.getString("pdd_remind_num_iid", "");
            if (!TextUtils.isEmpty(content)) {
                List<PddBiJiaRemindInfo> remindInfoList = JsonUtil.parseArray(PddBiJiaRemindInfo[].class, content);
                long now = DateUtil.currentTimeMillis() / 1000;
                int len = remindInfoList.size();
                // Walks backwards so removing index i does not shift entries not yet checked. An
                // entry whose getC() equals now is kept; only strictly past times are dropped.
                for (int i = len - 1; i >= 0; i--) {
                    if (now > remindInfoList.get(i).getC()) {
                        remindInfoList.remove(i);
                    }
                }
                PreferenceStore.putString("pdd_remind_num_iid", JsonUtil.toJson(remindInfoList));
                remindList.addAll(remindInfoList);
            }
        } catch (Exception e) {
            // Any failure while loading is only logged, and remindList then stays empty.
            LogUtils.log(TAG, "load remind list failed: " + e);
        }
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static PddRemindManager getInstance() {
        if (instance == null) {
            synchronized (PddRemindManager.class) {
                if (instance == null) {
                    instance = new PddRemindManager();
                }
            }
        }
        return instance;
    }

    public void clearExpired() {
        if (remindList != null && remindList.size() > 0) {
            LogUtils.log(TAG, "clear before " + JsonUtil.toJson(remindList));
            long now = DateUtil.currentTimeMillis() / 1000;
            int len = remindList.size();
            for (int i = len - 1; i >= 0; i--) {
                if (now > remindList.get(i).getC()) {
                    remindList.remove(i);
                }
            }
            LogUtils.log(TAG, "clear after " + JsonUtil.toJson(remindList));
            PreferenceStore.putString("pdd_remind_num_iid", JsonUtil.toJson(remindList));
        }
    }

    //当前时间在提醒时间之后60秒内返回true
    public boolean isRecentlyNotified(PddBiJiaRemindInfo remindInfo) {
        if (remindInfo == null) {
            return false;
        }
        long now = DateUtil.currentTimeMillis() / 1000;

        // Half-open window: with getC() = 1000, now 1000 or 1059 gives true, while 999 or 1060
        // gives false.
        if (now - remindInfo.getC() < 60 && now >= remindInfo.getC()) {
            LogUtils.log(TAG, "isNotify  " + JsonUtil.toJson(remindInfo));
            return true;
        }
        return false;
    }

    /**
     * When source contains "_", only the last "_"-separated segments are compared, so "a_123"
     * matches "b_123" and also plain "123". Otherwise the strings must be equal, so "123" does not
     * match "a_123". A null argument throws inside the try and yields false.
     */
    public final boolean isSameNumIid(String source, String numIid) {
        try {
            if (source.contains("_") && source.contains("_")) {
                String[] sourceArray = source.split("_");
                String[] numIidArray = numIid.split("_");
                if (sourceArray[sourceArray.length - 1].equals(numIidArray[numIidArray.length - 1])) {
                    return true;
                }
            } else if (source.equals(numIid)) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Matches getA() exactly rather than by suffix as saveRemind does. Expired entries are pruned
     * first, so a reminder whose time has passed no longer counts as saved.
     */
    public boolean isRemindSaved(String numIid) {
        if (TextUtils.isEmpty(numIid)) {
            return false;
        }
        if (remindList != null && remindList.size() > 0) {
            clearExpired();
            int len = remindList.size();
            for (int i = len - 1; i >= 0; i--) {
                if (numIid.equals(remindList.get(i).getA())) {
                    LogUtils.log(TAG, "isSaveRemind added notify " + numIid);
                    return true;
                }
            }
        }
        return false;
    }

    public void saveRemind(String numIid, String result, int source) {
        if (TextUtils.isEmpty(numIid)) {
            return;
        }
        // Reloads the stored state so the replacement below works on what was persisted; the
        // loaded entries are not pruned for expiry here.
        String content = PreferenceStore.getString("pdd_remind_num_iid", "");
        LogUtils.log(TAG, "saveRemind content:" + content);
        if (!TextUtils.isEmpty(content)) {
            List<PddBiJiaRemindInfo> remindInfoList = JsonUtil.parseArray(PddBiJiaRemindInfo[].class, content);
            remindList.clear();
            remindList.addAll(remindInfoList);
        }
        if (remindList == null || remindList.size() <= 0) {
            remindList = new ArrayList<>();
        }
        int len = remindList.size();
        for (int i = len - 1; i >= 0; i--) {
            PddBiJiaRemindInfo info = remindList.get(i);
            LogUtils.log(TAG, "clear num_iid:" + numIid + ",:" + info.getA());
            if (isSameNumIid(numIid, info.getA())) {
                LogUtils.log(TAG, "clear yes num_iid:" + numIid + ",:" + info.getA());
                remindList.remove(info);
                Runnable pending = info.getA() == null ? null : pendingReminds.remove(info.getA());
                if (pending != null) {
                    remindHandler.removeCallbacks(pending);
                }
            }
        }
        // Cap: if more than 200 entries remain after removing matches, the new reminder is neither
        // stored nor scheduled.
        if (remindList.size() > 200) {
            return;
        }
        if (remindList == null) {
            LogUtils.log(TAG, "saveRemind list == null");
        }
        PddBiJiaRemindInfo remindInfo = new PddBiJiaRemindInfo(numIid, result, source);
        remindList.add(remindInfo);
        PreferenceStore.putString("pdd_remind_num_iid", JsonUtil.toJson(remindList));
        // 到提醒时间发出通知栏提醒
        Runnable task = () -> NotificationHelper.notifyPddRemind(BaseApp.context, remindInfo);
        pendingReminds.put(numIid, task);
        // source is used as the reminder time in epoch seconds. With source 90 seconds ahead the
        // delay is 90000 ms; a time already past gives 0, and the notification posts immediately.
        remindHandler.postDelayed(task,
                Math.max(0, source - DateUtil.currentTimeMillis() / 1000) * 1000);
    }

    public void addRemind(String numIid, String result, int source) {
        saveRemind(numIid, result, source);
    }

    /**
     * Returns the field itself, not a copy; saveRemind can assign a new list, so a held reference
     * may go stale.
     */
    public List<PddBiJiaRemindInfo> getRemindList() {
        return remindList;
    }
}
