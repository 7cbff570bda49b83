/*
 * Stores push-related state without contacting any service. setMessageHandler, bindAlias,
 * unbindAlias, openPush and closePush only write fields, and init, register and connect only log.
 * nextNotifyId and nextRemindNotifyId return increasing ids, the first starting at 1001 and the
 * second at 5001, from AtomicIntegers that are safe to call from any thread.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.content.Context;

import app.util.LogUtils;

import com.lorvitix.entity.CustomMessageDetail;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息推送。No push service is linked into this build, so no message arrives: the alias, the
 * on/off switch and the message handler are only kept here. Notification ids come from two
 * separate sequences, so order-track notifications and reminders never replace each other.
 */
public class PushHelper {
    public final String TAG = "PushHelper";
    /**
     * Public and volatile, and filled once through double-checked locking in getInstance.
     */
    public static volatile PushHelper instance;

    public final AtomicInteger notifyId = new AtomicInteger(1000);
    public final AtomicInteger remindNotifyId = new AtomicInteger(5000);
    public OnMessageHandler messageHandler;
    /**
     * Set by bindAlias. unbindAlias clears it only when given the same uid, so unbinding any other
     * uid leaves the current alias in place.
     */
    public String alias;
    /**
     * Starts as true, so push counts as enabled until closePush runs.
     */
    public boolean pushEnabled = true;

    public interface OnMessageHandler {
        void handler(CustomMessageDetail messageDetail, String messageStr);
    }

    public static PushHelper getInstance() {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper();
                }
            }
        }
        return instance;
    }

    public void init() {
        LogUtils.log(TAG, "init: no push service in this build");
    }

    public void setMessageHandler(Context context, OnMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void register(Activity activity) {
        LogUtils.log(TAG, "register:" + activity.getClass().getSimpleName());
    }

    public void connect(Activity activity) {
        LogUtils.log(TAG, "connect:" + activity.getClass().getSimpleName());
    }

    public void bindAlias(Context context, String uid) {
        this.alias = uid;
        LogUtils.log(TAG, "bindAlias:" + uid);
    }

    public void unbindAlias(Context context, String uid) {
        if (uid != null && uid.equals(alias)) {
            alias = null;
        }
        LogUtils.log(TAG, "unbindAlias:" + uid);
    }

    public void openPush(Context context) {
        pushEnabled = true;
    }

    public void closePush(Context context) {
        pushEnabled = false;
    }

    public int nextNotifyId() {
        return notifyId.incrementAndGet();
    }

    public int nextRemindNotifyId() {
        return remindNotifyId.incrementAndGet();
    }
}
