/*
 * Holds the details of a local account as plain Lombok beans: LocalAccountDetails sets
 * BaseDetail's type parameter to LocalAccountDetail, which carries tokens, timing values and a
 * nested LocalAccountDetailInfos with the user's profile, contact and balance fields.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 本地账号详情
 */

public class LocalAccountDetails extends BaseDetail<LocalAccountDetails.LocalAccountDetail> {
    @Data
    public class LocalAccountDetailInfos {
        private String name;
        private String mobile;
        private String mobile_detail;
        private String email;
        private String user_source;
        private String sex;
        private String year;
        private String month;
        private String day;
        private String alipay;
        private String integral_available;
        private String integral_total;
        private String cent_available;
        private String cent_total;
        private String new_cent_available;
        private String all_available_cent;
        private String is_set_pwd;
        private String head_sculpture;
        private String prize_exchange_available;
        private String uid_hash;
        private String is_first_login;
        private String register_tip;
        private String register_cent;
        private String gift_get;
        private String device_gift_get;
        private String is_olduser;
        private String edited_alipay;
        private String alipay_detail;
        private String vip_level;
        /**
         * The String fields start as null, but this int field and the other int fields start at 0
         * when never set, so a value of 0 cannot be told apart from an absent one.
         */
        private int last_login_type;
        private int pc_code_status;
        private String uid;
        private String upload_avatar;
        private String cm_nick;
        private String cover_pic;
        private String im_pwd;
        private String province;
        private String city;
        private String county;
        private String extend_cent_total;
        private String extend_cent_available;
        private int agent;
        private int login_type;
        private String share_cent_total;
        private String share_cent_available;
        private int rid_bind;
        private String wxpay;
        private String edited_wechat;
        private int sid_bind;
        private String invite_code;
        private String regtime;
        private int rid_is_unbind;
        private String rid_name;
        private String invite_url;
    }

    @Data
    public class LocalAccountDetail {
        private String token;
        private String u;
        private String refresh_token;
        /**
         * Both long fields default to 0 when unset.
         */
        private long expires_in;
        private long timestamp;
        /**
         * The profile is nested as the other inner bean and stays null until it is set.
         */
        private LocalAccountDetailInfos userinfo;
        private String url;
    }
}
