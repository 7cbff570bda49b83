/*
 * The payload wraps a list of reminder entries. Each one names its sender by head picture and
 * nickname, with time and content strings and an int status.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 社区 @提醒 消息列表
 */
public class CommunityMakeRemindDetails extends BaseDetail<CommunityMakeRemindDetails.CommunityMakeRemindDetail> {
    @Data
    public static class CommunityMakeRemindDetail {
        private List<CommunitMakeRemindDetailInfos> list;
    }

    @Data
    public static class CommunitMakeRemindDetailInfos {
        private String from_head_pic;
        private String from_nickname;
        private String time;
        private String content;
        private int status;
    }
}
