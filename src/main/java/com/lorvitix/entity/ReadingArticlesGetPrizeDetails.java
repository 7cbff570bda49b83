package com.lorvitix.entity;

/**
 * 首页 阅读红包 获取奖励的列表 实体类
 */

public class ReadingArticlesGetPrizeDetails extends BaseDetail<ReadingArticlesGetPrizeDetail> {
}
