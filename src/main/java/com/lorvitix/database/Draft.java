/*
 * Lombok @Data generates the accessors; getPics and getTime are extra aliases for paths and
 * updateTime.
 */
package com.lorvitix.database;

import lombok.Data;

/**
 * 社区发帖草稿；paths、remindWho、seminars、order 为 JSON 字符串，时间为毫秒
 */
@Data
public class Draft {
    private String userId;
    private String title;
    private String content;
    private String paths;
    private String remindWho;
    private String seminars;
    private String order;
    private String typeId;
    /**
     * createTime 0 marks a draft that was never saved; DraftDao stamps it on the first save and
     * uses it with userId to find the row.
     */
    private long createTime;
    private long updateTime;

    public String getPics() {
        return paths;
    }

    public long getTime() {
        return updateTime;
    }
}
