/*
 * The payload pairs a UserBaseInfo, which holds nickname, pictures, sex, province and city, with
 * honors, tags, level and follow counts.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 社区个人主页
 */
public class HomePageBean extends BaseBean<HomePageBean.BaseInfoBean> {
    @Data
    public static class BaseInfoBean {
        private UserBaseInfo user_info;
        private List<HonorBean> honor;
        private List<LabelInfo> tags;
        private int level;
        /**
         * fans and follows are strings, while level and status are ints.
         */
        private String fans;
        private String follows;
        private int status;
    }

    @Data
    public static class UserBaseInfo {
        private String nickname;
        private String head_pic;
        private String cover_pic;
        private String sex;
        private String province;
        private String city;
    }
}
