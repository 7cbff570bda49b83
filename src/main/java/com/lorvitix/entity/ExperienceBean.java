/*
 * The payload bundles four parts: the user's nickname and head picture, a per-level table, the
 * ways to gain experience, and the user's own progress.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 社区经验值
 */
public class ExperienceBean extends BaseBean<ExperienceBean.Experience> {
    @Data
    public static class Experience {
        private UserInfo user;
        private List<LevelExpInfo> level_exp_info;
        private List<WayExpInfo> way_exp_info;
        private UserExpInfo user_exp_info;
    }

    @Data
    public static class UserInfo {
        private String head_pic;
        private String nickname;
    }

    @Data
    public static class LevelExpInfo {
        /**
         * level is an int here but a string in UserExpInfo.
         */
        private int level;
        private String title;
        private String experience_value;
    }

    @Data
    public static class WayExpInfo {
        private String desc;
        private String action;
        private String value;
    }

    /**
     * Every progress value here, even exp and rank, is a string, so parse it before comparing or
     * doing arithmetic.
     */
    @Data
    public static class UserExpInfo {
        private String exp;
        private String level;
        private String next_level;
        private String next_level_exp;
        private String next_level_rank;
        private String now_level_exp;
        private String rank;
        private String update_need_exp;
    }
}
