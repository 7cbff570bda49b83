/*
 * One ranked user entry holding identity, avatar, reply count and follow flag.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CommunityPostReplyTopDetailInfos {
    /**
     * 用户ID
     */
    private String uid;

    /**
     * 回复数量
     */
    private int count;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户头像
     */
    private String head_pic;

    /**
     * 关注状态
     * 0: 未关注
     * 1: 已关注
     */
    private int follow_status;
}
