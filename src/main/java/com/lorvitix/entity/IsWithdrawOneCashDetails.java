/*
 * Binds BaseDetail to a nested @Data class carrying two int totals, which default to 0 when unset.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * <p>
 * summary: 一元提现兑换情况
 */
public class IsWithdrawOneCashDetails extends BaseDetail<IsWithdrawOneCashDetails.IsWithdrawOneCashDetail> {
    @Data
    public class IsWithdrawOneCashDetail {
        private int device_exchanged_money;
        private int user_exchanged_money;
    }
}
