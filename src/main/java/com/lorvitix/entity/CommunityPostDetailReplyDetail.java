/*
 * Holds one second-level reply: its text, time, author, parent comment, order, picture and flags;
 * the flags are strings, not booleans.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CommunityPostDetailReplyDetail {
    private String time_str;
    private String content;
    private String id;
    private String is_belong; // 是否是楼主的二级评论，回复楼主时为0，回复二级评论时为1
    private CommunityUserDetail user;
    private CommunityPostDetailCommentDetail comment;
    private CommodityInfo order;
    private String is_append; // 是否是追评，1是，null不是
    private CommunityReplyPicDetail reply_pic;
    private String section_moderator_mark; // 圈主标识，1是，null不是
}
