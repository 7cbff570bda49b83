/*
 * The payload lists ranked users. Each carries an honor list, a string level and an int
 * follow_status.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 等级排行
 */
public class LevelRankBean extends BaseBean<LevelRankBean.LevelRankListBean> {
    @Data
    public static class LevelRankListBean {
        private List<LevelRankInfo> list;
    }

    @Data
    public static class LevelRankInfo {
        private String uid;
        private String nickname;
        private String head_pic;
        private List<HonorBean> honor;
        private String level;
        private int follow_status;
    }
}
