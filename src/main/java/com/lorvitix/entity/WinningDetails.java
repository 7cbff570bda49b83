/*
 * Types a BaseDetail with the nested WinningDetail, whose prize fields get Lombok-generated
 * getters, setters, equals and toString.
 */
package com.lorvitix.entity;

import lombok.Data;

public class WinningDetails extends BaseDetail<WinningDetails.WinningDetail> {
    @Data
    public class WinningDetail {
        private String freetimes;
        private String prize_type;
        private String value;
        private SignInActionDetails.SignInActionDetailInfo window_info;
    }
}
