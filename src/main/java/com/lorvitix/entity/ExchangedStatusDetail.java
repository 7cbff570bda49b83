/*
 * Wraps two string fields, one for the user and one for the device, as BaseDetail's payload.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 兑换状态Entity
 */

public class ExchangedStatusDetail extends BaseDetail<ExchangedStatusDetail.DataEntity> {

    @Data
    public static class DataEntity {
        private String user_exchanged_prize;
        private String device_exchanged_prize;
    }
}
