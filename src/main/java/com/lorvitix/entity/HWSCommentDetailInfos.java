package com.lorvitix.entity;

import lombok.Data;

/**
 * Function:热文详情评论infos详情
 *
 */
@Data
public class HWSCommentDetailInfos {
    private String id;
    private String uid;//用户ID
    private String content;//内容
    private String time;//评论时间
    private String nickname;//昵称
    private String avatar;//头像
    private String likes;//点赞次数
    private String hws_id;//热文ID
    /**
     * Replies arrive as a page of HWSReplyDetailInfos, not as a plain list.
     */
    private HWSReplyDetail replies;//回复信息
    private String is_append;//是否是补评
}
