/*
 * A nickname and uid pair for one entry in CommunityTypeDetail's section_moderator list.
 */
package com.lorvitix.entity;

import java.io.Serializable;

/**
 * 类名：CommunityTypeDetailInfos
 */
@lombok.Data
public class CommunityTypeDetailInfos implements Serializable {
    private String nickname;
    private String uid;
}
