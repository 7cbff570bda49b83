/*
 * The payload holds reply_list plus an int total_page. Each reply keeps topic_id, content,
 * time_str and topic_info, all as strings.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 个人主页：发表的回复
 */
public class TopicReplyBean extends BaseBean<TopicReplyBean.TopicReplyListBean> {
    @Data
    public static class TopicReplyListBean {
        private List<TopicReplyInfo> reply_list;
        private int total_page;
    }

    @Data
    public static class TopicReplyInfo {
        private String topic_id;
        private String content;
        private String time_str;
        private String topic_info;
    }
}
