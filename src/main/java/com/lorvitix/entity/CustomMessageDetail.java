/*
 * Couples an int type code with one CommunityCommendDetail; Lombok generates the accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 自定义消息实体
 */
@Data
public class CustomMessageDetail {
    private int type;       // 类型
    private CommunityCommendDetail commend;
}
