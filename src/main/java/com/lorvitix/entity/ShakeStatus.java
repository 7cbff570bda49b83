/*
 * Status of the shake activity: an error code and message, a status string, and nested info whose
 * three values are all strings.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 摇一摇活动的状态详情
 */
@Data
public class ShakeStatus {
    private int error_code;
    private String error_message;
    private String status;
    private ShakeStatusInfo data;

    @Data
    public class ShakeStatusInfo {
        private String one_comsume;
        private String freetimes;
        private String vip;
    }
}
