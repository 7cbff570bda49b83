/*
 * Sign-in status result, with SignInStatusDetail as the BaseDetail payload. Its app_cent_list
 * holds one SignInStatusDetailInfos entry per day, each with that day's cash amount.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class SignInStatusDetails extends BaseDetail<SignInStatusDetails.SignInStatusDetail> {
    @Data
    public class SignInStatusDetail {
        /**
         * Flags and counts are Strings, so comparing or adding them needs parsing.
         */
        private String has_sign;//是否已签到
        private String sign_num;//签到次数
        private String sign_integral;//签到获得积分
        private String tomorrow_integral;//明天签到获得积分
        private String today_sign_cent;//今日签到获得的现金
        private String tomorrow_sign_cent;//明日签到获得的现金
        private String vip;//是否开通vip
        private List<SignInStatusDetailInfos> app_cent_list;//签到获得现金
        private String tip_info;//签到周期规则
        private String tip_info_url;//周期规则跳转页面,可为空
    }

    @Data
    public class SignInStatusDetailInfos {
        private String day;//第几天,从0条1
        private String cent;//获得现金数
    }
}
