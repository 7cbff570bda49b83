/*
 * Lombok data holder with nickname, content and title strings and the integers channel and type.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 推荐详情
 */
@Data
public class CommunityCommendDetail {
    private String nickname;
    private String content;
    private String title;
    private int channel;
    private int type;
}
