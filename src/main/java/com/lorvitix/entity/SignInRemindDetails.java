/*
 * Sign-in reminder result whose payload holds one int, left at 0 when unset.
 */
package com.lorvitix.entity;

import lombok.Data;

public class SignInRemindDetails extends BaseDetail<SignInRemindDetails.SignInRemindDetail> {
    @Data
    public class SignInRemindDetail {
        private int list;//是否设置提醒
    }
}
