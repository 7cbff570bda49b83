/*
 * Article detail data that adds the id, title, reward totals and detail link to the shared
 * reading-article fields, with Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 文章详情对象
 */
@Data
public class ArticleDetail extends ReadingArticlesCommonDetail {
    private String aid;                 //文章id
    private String title;               //文章标题名称
    private String title_pic;           //标题图
    private int total_cent;             //总奖励
    private int remain_ZB;              //剩余币
    private String article_detail_url;  //文章详情链接
}
