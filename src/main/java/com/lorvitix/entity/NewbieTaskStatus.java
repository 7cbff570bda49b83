/*
 * Newbie task status carried as the BaseDetail payload, where DataEntity keeps one int per task or
 * binding, such as ordering, sign-in, lottery, sharing, posting, preferences, WeChat and mobile.
 */
package com.lorvitix.entity;

import lombok.Data;

public class NewbieTaskStatus extends BaseDetail<NewbieTaskStatus.DataEntity>{
    /**
     * Unlike the nested payloads in the other files, DataEntity is static, so it can be created
     * without an enclosing NewbieTaskStatus.
     */
    @Data
    public static class DataEntity {
        /**
         * 是否下单
         */
        private int orderjs;

        /**
         * 是否签到
         */
        private int sign;

        /**
         * 是否使用幸运转盘
         */
        private int lottery;

        /**
         * 是否分享
         */
        private int share;

        /**
         * 是否发帖
         */
        private int article_share;

        /**
         * 是否填完用户喜好
         */
        private int cm_user_data;

        /**
         * 是否绑定微信
         */
        private int wechat_status;

        /**
         * 手机绑定状态
         */
        private int mobile;

        /**
         * 总提示，弃之
         */
        @Deprecated
        private String tip;

        /**
         * 小提示，弃之
         */
        @Deprecated
        private String tip_small;
    }
}
