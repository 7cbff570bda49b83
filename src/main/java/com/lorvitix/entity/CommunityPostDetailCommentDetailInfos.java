/*
 * Holds the fields of one reply in a community post's comment thread: reply id, text, ownership
 * flag, author, the user replied to, and an is_append value. Every field has a getter and setter
 * and no other logic.
 */
package com.lorvitix.entity;

/**
 * 评论详情信息
 */
public class CommunityPostDetailCommentDetailInfos {
    private String id;//回复id
    private String content;//回复内容
    /**
     * Kept as a string, not a boolean, so callers compare its raw value.
     */
    private String is_belong;//是否属于自己
    private CommunityUserDetail user;//发表用户信息
    private CommunityUserDetail to_user;//回复用户信息
    /**
     * Has no description; it is stored and returned unchanged.
     */
    private String is_append;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getIs_belong() {
        return is_belong;
    }

    public CommunityUserDetail getUser() {
        return user;
    }

    public CommunityUserDetail getTo_user() {
        return to_user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUser(CommunityUserDetail user) {
        this.user = user;
    }

    public void setTo_user(CommunityUserDetail to_user) {
        this.to_user = to_user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_belong(String is_belong) {
        this.is_belong = is_belong;
    }

    public String getIs_append() {
        return is_append;
    }

    public void setIs_append(String is_append) {
        this.is_append = is_append;
    }
}
