/*
 * Notification setting result carried through BaseBean, whose payload holds a single int open
 * value.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 通知设置
 */
public class NotificationSettingDetails extends BaseBean<NotificationSettingDetails.NotificationSettingDetail> {
    @Data
    public class NotificationSettingDetail{
        private int open;
    }
}
