/*
 * Response envelope holding error_code, status and error_message beside a CashIcCardDetail with
 * the card number, password and remark.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Description : 上传ic卡
 * <p>
 */
@Data
public class CashIcCardDetails {
    private int error_code;
    private String status;
    private String error_message;
    private CashIcCardDetail data;

    @Data
    public class CashIcCardDetail {
        private String card_paswd;
        private String card_number;
        private String ic_card_remark;
    }
}
