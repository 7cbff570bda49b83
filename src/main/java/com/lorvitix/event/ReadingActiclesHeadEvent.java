/*
 * Holds two int counts; Lombok's @Data generates their accessors, equals, hashCode and toString.
 */
package com.lorvitix.event;

import lombok.Data;

/**
 * Des    : 计数显示的头部
 */
@Data
public class ReadingActiclesHeadEvent {

    private int ZB_uid_count;
    private int today_count;

    /**
     * The no-arg form leaves both counts at zero.
     */
    public ReadingActiclesHeadEvent() {
    }

    public ReadingActiclesHeadEvent(int ZB_uid_count, int today_count) {
        this.ZB_uid_count = ZB_uid_count;
        this.today_count = today_count;
    }
}
