/*
 * Wraps one ReadingArticlesDetailInfos; Lombok's @Data supplies getter, setter, equals, hashCode
 * and toString, so the value stays replaceable.
 */
package com.lorvitix.event;

import com.lorvitix.entity.ReadingArticlesDetailInfos;

import lombok.Data;

/**
 * Des    : 该素材任务完成
 */
@Data
public class ReadingArticlesTaskFinishEvent {

    private ReadingArticlesDetailInfos detailInfo;

    public ReadingArticlesTaskFinishEvent(ReadingArticlesDetailInfos detailInfo) {
        this.detailInfo = detailInfo;
    }
}
