/*
 * Response wrapper pairing an error code and message with data that carries a single ok string.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 进入消息页面bean
 */
@Data
public class ImEntryDetails {
    private int error_code;
    private String error_message;
    private ImEntryDetail data;

    @Data
    public class ImEntryDetail {
        private String ok;
    }
}
