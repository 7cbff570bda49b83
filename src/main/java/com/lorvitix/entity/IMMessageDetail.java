/*
 * An int type plus a CommodityInfo order and a topic detail object.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class IMMessageDetail {
    private int type;
    private CommodityInfo order;
    private CommunityTopicDetail topicDetail;
}
