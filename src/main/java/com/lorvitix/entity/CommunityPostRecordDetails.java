/*
 * Holds a user's post history as one page of topics plus the total page count.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description: 这个是用户发帖记录
 */

public class CommunityPostRecordDetails extends BaseDetail<CommunityPostRecordDetails.CommunityPostRecordDetail> {
    /**
     * Non-static nested class, so each instance belongs to an instance of the outer class.
     */
    @Data
    public class CommunityPostRecordDetail {
        /**
         * 帖子的list
         */
        private List<CommunityTopicDetail> topic_list;

        /**
         * 总页数
         */
        private int total_page;
    }
}
