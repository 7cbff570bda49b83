package com.lorvitix.entity;

import lombok.Data;

/**
 * 首页 阅读文章 详情 红包列表的实体类
 */
@Data
public class ReadingArticlesDetail extends PageDetail<ReadingArticlesDetailInfos> {
    /**
     * Both ZB counts stay 0 if the response leaves them out.
     */
    private int ZB_uid_count; // 原ZB值
    private int ZB_today_get; // Number 用户当前ZB值
    private String next_page_flag;
}
