/*
 * Comment record with the string fields content, id, is_belong and is_append, and a
 * CommunityUserDetail for each of user and to_user.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Description : 社区评论的基类
 * <p>
 */
@Data
public class CommunityCommentInfo {
    private String content;
    private String id;
    private String is_belong;
    private CommunityUserDetail user;
    private CommunityUserDetail to_user;
    private String is_append;
}
