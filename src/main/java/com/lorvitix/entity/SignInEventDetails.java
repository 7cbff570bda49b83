/*
 * The payload lists entries shaped like ShortCutDetail, with title, pic, type, url and you_meng
 * strings and an int mall_type. Here url_type replaces url_id and url_title.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 签到活动弹窗
 */
public class SignInEventDetails extends BaseDetail<SignInEventDetails.SignInEventDetail> {
    @Data
    public static class SignInEventDetail {
        private List<SignInEventDetailInfos> list;
    }

    @Data
    public static class SignInEventDetailInfos {
        private String title;
        private String pic;
        private String type;
        private String url;
        private String url_type;
        private int mall_type;
        private String you_meng;
    }
}
