/* Stand-in for Alibaba OpenIM (not served): how the kit's message notifications look; null / 0 mean "kit default". */
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.utility.IMSmilyCache;

public abstract class IMNotification extends BaseAdvice {
    public IMNotification(Pointcut pointcut) {
        super(pointcut);
    }

    public CharSequence getNotificationTips(YWConversation conversation, YWMessage message, int count, IMSmilyCache smilyCache) {
        return null;
    }

    public String getTicker(YWConversation conversation, YWMessage message, int count) {
        return null;
    }

    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int count) {
        return null;
    }

    public int getNotificationIconResID() {
        return 0;
    }

    public String getAppName() {
        return null;
    }

    public int getNotificationSoundResId() {
        return 0;
    }
}
