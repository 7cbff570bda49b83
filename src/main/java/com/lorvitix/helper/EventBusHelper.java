/*
 * Wraps the default EventBus so register and unregister can be called repeatedly for one
 * subscriber, because each first checks isRegistered.
 */
package com.lorvitix.helper;

import org.greenrobot.eventbus.EventBus;

/**
 * @类名 EventBusHelper
 * @描述 EventBus 注册（重复注册、未注册时注销均忽略）
 */
public class EventBusHelper {

    /**
     * Lazily created without locking. The class holds no state, so a second instance would behave
     * the same.
     */
    private static EventBusHelper instance;

    public static EventBusHelper getInstance() {
        if (null == instance) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
