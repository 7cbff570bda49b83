package com.lorvitix.entity;

/**
 * 首页 阅读文章 主新闻 、 订阅新闻的实体类
 */
public class ReadingArticlesDetails extends PageDetails<ReadingArticlesDetail> {
}
