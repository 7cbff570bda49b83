/*
 * The payload is one code string, read as getData().getCode().
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 关注公众号提现口令
 */
public class WeiXinCashCode extends BaseDetail<WeiXinCashCode.CodeData> {
    @Data
    public static class CodeData {
        private String code;
    }
}
