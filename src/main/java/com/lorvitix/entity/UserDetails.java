/*
 * Holds a user's profile record as the UserDetail type nested in UserDetails, which also passes
 * UserDetail as the type argument to BaseDetail. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for every UserDetail field, so none are hand-written.
 */
package com.lorvitix.entity;

import lombok.Data;

public class UserDetails extends BaseDetail<UserDetails.UserDetail> {

    /**
     * UserDetail is a non-static inner class, so each instance needs an enclosing UserDetails, as
     * in outer.new UserDetail().
     */
    @Data
    public class UserDetail {
        private String name;
        private String mobile;
        private String mobile_detail;
        private String email;
        private String user_source;   //用户注册的来源
        private String sex;
        private String year;//出生年
        private String month;//出生月
        private String day;//出生日
        private String alipay;
        /**
         * Amounts and most flags are Strings, so callers parse them before doing arithmetic or
         * comparisons.
         */
        private String integral_available;
        private String integral_total;
        private String cent_available;   //剩余现金（元）
        private String cent_total;   //现金总收益
        private String new_cent_available;
        private String all_available_cent;   //可用现金总和
        private String is_set_pwd; //是否设置过密码
        private String head_sculpture;    //头像名称
        private String prize_exchange_available;  // 可兑换奖品
        private String uid_hash;
        private String gift_get;  //是否已领取新手大礼包
        private String device_gift_get;  //是否已领取设备激活奖励
        private String is_olduser;  //是否是老用户
        private String edited_alipay;  //是否已经修改过支付宝
        private String alipay_detail;  //绑定支付宝账号
        private String vip_level;  //会员等级
        /**
         * Int fields default to 0 rather than null, so an unset value cannot be told apart from an
         * actual 0.
         */
        private int last_login_type;  //上次登录方式
        private int pc_code_status;
        private String uid;
        private String sign;//环信需要
        private String upload_avatar;//用户上传头像
        private String cm_nick;//用户昵称
        private String cover_pic;//空间封面
        private String im_pwd;//环信密码
        private String province;//环信用
        private String city;//环信用
        private String county;//环信用
        private String refresh_token;//刷新用
        /**
         * Both long fields default to 0 when unset.
         */
        private long expires_in;//多久过期
        private long timestamp;//登录时间
        private String extend_cent_total;//扩展版总收益
        private String extend_cent_available;//扩展版可用收益
        private int agent;//渠道代理
        private String share_cent_total;//分享收益
        private String share_cent_available;//分享可用收益
        private int rid_bind;//是否绑定了关系id
        private String wxpay;//微信帐号
        private String edited_wechat;//是否已经修改过微信
        private int sid_bind;//是否绑定了导购id
        private String invite_code;//微信邀请码
        private String regtime;//注册时间
        private int rid_is_unbind;//返佣特权包是否绑过提现账号
        private String rid_name;//特权包提现支付宝账号
        private String invite_url;//邀请链接


    }
}
