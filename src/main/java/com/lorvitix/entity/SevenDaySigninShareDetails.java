/*
 * Seven-day sign-in share content as a BaseDetail payload.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Title:7天签到分享内容
 */
public class SevenDaySigninShareDetails extends BaseDetail<SevenDaySigninShareDetails.SevenDaySigninShareDetail>{

    @Data
    public class SevenDaySigninShareDetail {
        /**
         * The payload wraps a data object instead of holding the channels directly.
         */
        private SevenDaySigninShareDetailInfos data;
    }

    @Data
    public class SevenDaySigninShareDetailInfos {
        /**
         * Each of these five fields holds one share channel's SevenDaySigninShareDetailInfo
         * settings.
         */
        private SevenDaySigninShareDetailInfo qqfriend;
        private SevenDaySigninShareDetailInfo qq;
        private SevenDaySigninShareDetailInfo weixinfriend;
        private SevenDaySigninShareDetailInfo weixin;
        private SevenDaySigninShareDetailInfo weibo;
    }
}
