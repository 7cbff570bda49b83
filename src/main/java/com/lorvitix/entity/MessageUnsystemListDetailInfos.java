/*
 * One non-system message entry: an int type, a publish time string and content.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 非系统消息
 */
@Data
public class MessageUnsystemListDetailInfos {
    private int type;
    private String pub_time;
    private String content;
}
