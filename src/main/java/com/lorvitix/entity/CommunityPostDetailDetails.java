/*
 * Describes a post-detail payload for BaseDetail: its topic, order info and one page of
 * second-level replies with their paging anchors.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class CommunityPostDetailDetails extends BaseDetail<CommunityPostDetailDetails.CommunityPostDetailDetail> {

    @Data
    public class CommunityPostDetailDetail {
        private CommunityTopicDetail topic;
        private CommodityInfo order;
        private List<CommunityPostDetailReplyDetail> reply;// 二级评论列表
        private int total_page;
        private String last_reply_id; // 分页相关的锚点，非空时可视作还有更多二级评论，用于二级评论加载更多
        private String cursor; // 分页相关锚点
    }
}
