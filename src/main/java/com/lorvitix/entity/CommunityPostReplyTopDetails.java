/*
 * Wraps a reply-ranking response, pairing an error code and message with data that holds the
 * ranked user list.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class CommunityPostReplyTopDetails {
    /**
     * 错误码
     */
    private int error_code;

    /**
     * 错误信息
     */
    private String error_message;

    /**
     * 数据
     */
    private CommunityPostReplyTopDetail data;

    /**
     * Non-static nested class whose data_array lists the ranked users.
     */
    @Data
    public class CommunityPostReplyTopDetail {
        /**
         * 回复排行的用户列表
         */
        private List<CommunityPostReplyTopDetailInfos> data_array;
    }
}
