package com.lorvitix.interfaces;

import android.content.Context;

import com.lorvitix.entity.UmengMessage;

/**
 * 理由：友盟消息推动回调
 */
public interface UNotificationClickHandler {
    /**
     * 通知栏中的消息被点击后的动作
     */
    void dealWithCustomAction(Context context, UmengMessage msg);
}
