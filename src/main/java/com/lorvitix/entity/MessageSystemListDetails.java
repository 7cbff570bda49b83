/*
 * Wraps the system message list as the BaseDetail payload, where the inner MessageSystemListDetail
 * holds a list of MessageSystemListDetailInfos entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 系统消息列表
 */
public class MessageSystemListDetails extends
        BaseDetail<MessageSystemListDetails.MessageSystemListDetail> {

    @Data
    public class MessageSystemListDetail {
        private List<MessageSystemListDetailInfos> list;
    }
}
