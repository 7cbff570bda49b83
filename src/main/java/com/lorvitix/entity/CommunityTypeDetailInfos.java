package com.lorvitix.entity;

/**
 * 类名：CommunityTypeDetailInfos
 */
@lombok.Data
public class CommunityTypeDetailInfos {
    /**
     * uid is held as a string, not a number.
     */
    private String nickname;
    private String uid;
}
