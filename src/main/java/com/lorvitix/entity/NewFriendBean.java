/*
 * The payload's info list holds one NewFriendInfo per entry, each with tags, a time string and an
 * int status.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 新的关注（粉丝）
 */
public class NewFriendBean extends BaseBean<NewFriendBean.NewFriendListBean> {
    @Data
    public static class NewFriendListBean {
        private List<NewFriendInfo> info;
    }

    @Data
    public static class NewFriendInfo {
        private String uid;
        private String nickname;
        private String head_pic;
        private List<LabelInfo> tags;
        private String time;
        private int status;
    }
}
