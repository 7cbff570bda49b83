/*
 * Data model for the result of a sign-in action. SignInActionDetail is the payload type given to
 * BaseDetail. Its window field nests SignInActionDetailInfos, which groups a display window and a
 * second set of jump flags. Lombok @Data generates accessors, equals, hashCode and toString for
 * each nested class.
 */
package com.lorvitix.entity;

import lombok.Data;

public class SignInActionDetails extends BaseDetail<SignInActionDetails.SignInActionDetail> {
    @Data
    public class SignInActionDetail {
        /**
         * Amounts and counts are held as Strings, so any arithmetic needs parsing first.
         */
        private String sign_cent;
        private String sign_num;
        private String sign_integral;
        private String tomorrow_integral;
        private SignInActionDetailInfos window;//可选[]
        private String real_sign_num;
    }

    @Data
    public class SignInActionDetailInfos {
        private SignInActionDetailInfo window_info;
        private SignInActionDetailInfo2 second_window;
    }

    @Data
    public class SignInActionDetailInfo {
        private String window_type;//窗口类型|display:签到奖励展示;return_now:返回则直接关闭窗口
        private CommodityInfo goods;//商品信息
        private String up_vip_tip;//升级VIP提示
        private String pop_tip_info;//|签到周期规则
        private String pop_tip_info_url;
        /**
         * As a primitive int it stays 0 when unset, which reads as not shown.
         */
        private int video_btn;//购买按钮是否显示|0:不显示;1:显示
        private String pop_tip_4;//费类返金描述
        private String pop_url_4;//费类返金跳转地址
    }

    @Data
    public class SignInActionDetailInfo2 {
        private int jump_order;//跳入天猫ios|0:否 1:是
        private int jump_down;//跳出天猫h5 |0:否 1:是
    }
}
