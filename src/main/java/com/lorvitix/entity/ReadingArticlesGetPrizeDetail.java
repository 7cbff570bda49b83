package com.lorvitix.entity;

import lombok.Data;

/**
 * 首页 阅读红包 获取奖励的列表 实体类
 */
@Data
public class ReadingArticlesGetPrizeDetail {
    /**
     * Same two ZB fields as ReadingArticlesDetail, without the page data.
     */
    private int ZB_uid_count; // 原ZB值
    private int ZB_today_get; // Number 用户当前ZB值
}
