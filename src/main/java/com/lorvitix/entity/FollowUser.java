/*
 * uid, nickname and head_pic strings, with Lombok-generated accessors and equality.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class FollowUser {
    private String uid;
    private String nickname;
    private String head_pic;
}
