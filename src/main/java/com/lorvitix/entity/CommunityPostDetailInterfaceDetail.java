/*
 * Records one click on a post-detail screen: the operation, where it happened, and the post,
 * comment and user it targets.
 */
package com.lorvitix.entity;

import com.lorvitix.enumerate.CClickOperateEnum;

import lombok.Data;

@Data
public class CommunityPostDetailInterfaceDetail {

    private CClickOperateEnum click_operate; // 点击操作
    private String nickname; // 点击的二级评论对应用户的nickname，不设置则置空
    /**
     * post_id and comment_id start as empty strings, not null.
     */
    private String post_id = ""; // 帖子id
    private String comment_id = ""; // 评论id
    private int postion; // 点击操作的坐标
    private int sub_position; // 点击操作的坐标，二级评论中，记录一级评论坐标
    private String firt_item_id; // 点击二级评论时的第一条二级评论的id，不设置则置空
    private String uid; // 点击操作对应用户的uid，可设置为空
}
