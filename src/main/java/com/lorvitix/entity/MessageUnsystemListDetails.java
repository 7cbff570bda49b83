/*
 * Mirrors the system message wrapper: the BaseDetail payload is MessageListDetail, whose list
 * holds MessageUnsystemListDetailInfos entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 非系统消息列表
 */
public class MessageUnsystemListDetails extends
        BaseDetail<MessageUnsystemListDetails.MessageListDetail> {
    @Data
    public class MessageListDetail{
        private List<MessageUnsystemListDetailInfos> list;
    }
}
