/*
 * Supplies one shared global configuration for the IM SDK by overriding its feature switches with
 * fixed answers. Contact-head compression, tribe mentions, auto login, the black list, input
 * status and drafts are turned on, while the shortcut badge and read status are turned off.
 * getInstance creates the object lazily and passes a null pointcut to the superclass.
 */
package com.lorvitix.helper;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

/**
 * 全局设置
 */
public class IMGlobalConfigHelper extends YWSDKGlobalConfig {
    public static volatile IMGlobalConfigHelper mInstance = null;

    private IMGlobalConfigHelper(Pointcut pointcut) {
        super(pointcut);
    }

    public static IMGlobalConfigHelper getInstance() {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both passed the first check from each building one, and
        // volatile makes the finished object visible to other threads.
        if (mInstance == null) {
            synchronized (IMGlobalConfigHelper.class) {
                if (mInstance == null) {
                    mInstance = new IMGlobalConfigHelper(null);
                }
            }
        }
        return mInstance;
    }

    // 压缩联系人头像
    @Override
    public boolean enableCompressContactHead() {
        return true;
    }

    // Tribe可以@符合条件的uid，只是一个特性
    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        return true;
    }

    // 自动登录
    @Override
    public boolean enableAutoLogin() {
        return true;
    }

    // 黑名单列表
    @Override
    public boolean enableBlackList() {
        return true;
    }

    // 是否启用小红点功能
    @Override
    public boolean enableShortcutBadger() {
        return false;
    }

    // 启用输入状态
    @Override
    public boolean enableInputStatus() {
        return true;
    }

    // 启用消息已读未读状态
    @Override
    public boolean enableMsgReadStatus() {
        return false;
    }

    // 启用会话草稿功能
    @Override
    public boolean enableConversationDraft() {
        return true;
    }

    // Profile准备好之后的重新更新的时间间隔，这里是每隔一天更新
    @Override
    public long getReadyProfileReUpdateTimeGap() {
        // 60 × 60 × 24 = 86400, the number of seconds in a day.
        long oneDay = 60 * 60 * 24;
        return oneDay;
    }
}
