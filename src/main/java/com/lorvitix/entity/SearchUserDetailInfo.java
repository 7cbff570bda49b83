/*
 * Holds one user's id, nickname and head picture from a user search.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Title:用户搜索--用户资料
 */
@Data
public class SearchUserDetailInfo {
    private String uid;
    private String nickname;
    private String head_pic;
}
