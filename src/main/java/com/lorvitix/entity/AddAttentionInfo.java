/*
 * Groups a user's uid, nickname and head_pic with a list of LabelInfo tags and an int status;
 * Lombok supplies the accessors.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Title: AddAttentionInfo
 * Description：推荐关注人
 */
@Data
public class AddAttentionInfo {
    private List<LabelInfo> tag;
    private AddAttentionUserInfo user;
    private int status;

    @Data
    public class AddAttentionUserInfo {
        private String uid;
        private String nickname;
        private String head_pic;
    }
}
