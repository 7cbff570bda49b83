/*
 * Serializable list-header data for reading articles: time, view count and a read flag.
 */
package com.lorvitix.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页 阅读文章列表的公共表头数据的实体类
 */
@Data
public class ReadingArticlesCommonDetail implements Serializable{
    private String time;
    private String view_count; // 总点击
    private int read_status; // (0/1) 是否阅读过 0 未阅读 1阅读

    /**
     * Takes no argument and only ever marks the item as read (1).
     */
    public void setRead_status(){
        this.read_status=1;
    }
}
