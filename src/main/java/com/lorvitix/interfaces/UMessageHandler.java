package com.lorvitix.interfaces;

import android.app.Notification;
import android.content.Context;

import com.lorvitix.entity.UmengMessage;

/**
 * 理由：消息推送拦截处理类
 */
public interface UMessageHandler {
    /**
     * 通知栏样式定制 (修改默认UI布局)
     *
     * @param context      activity/appliaction
     * @param msg          消息内容
     * @return 通知内容样式
     */
    Notification getNotification(Context context, UmengMessage msg);

    /**
     * 处理自定义消息
     */
    void dealWithCustomMessage(final Context context,
                               final UmengMessage msg);
}
