/*
 * time is a string, so convert it before any numeric use.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 服务器时间戳
 */
public class TimeStampDetails extends BaseDetail<TimeStampDetails.TimeStampDetail> {
    @Data
    public static class TimeStampDetail {
        private String time;
    }
}
