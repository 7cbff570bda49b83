/*
 * One blocked user's id, avatar and nickname, as listed in BlackDetails.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 黑名单列表下的用户信息
 */
@Data
public class BlackDetailInfos {
    private String uid;             //用户id
    private String head_pic;        //用户头像
    private String nickname;        //用户昵称
}
