/*
 * User summary with a list of HonorBean entries; level and mark are strings.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class CommunityUserDetail {
    private String uid;
    private String nickname;
    private String head_pic;
    private List<HonorBean> honor;
    private String level;
    private String mark;
}
