/*
 * The payload is just one msg string, separate from error_message in the wrapper.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 新手任务提交结果
 */
public class NewbieTaskPostBean extends BaseDetail<NewbieTaskPostBean.NewbieTaskPost> {
    @Data
    public static class NewbieTaskPost {
        private String msg;
    }
}
