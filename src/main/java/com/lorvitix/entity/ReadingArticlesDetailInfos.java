package com.lorvitix.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页 阅读文章 详情 列表 item实体类
 */
@Data
public class ReadingArticlesDetailInfos implements Serializable{
    private int read_type;
    //-1：表头(时间和点击的那一行) 0文章 1 好物 2 九宫格(有次序的) 3 需要一个单独的数字，对应后台的下标（number 类型，用来请求后台完成阅读），-1：表头  29:ZB加的空白部分
    private int index = -1;
    //-1：表头(时间和点击的那一行) 0文章 1 好物 2 九宫格(有次序的) 3 需要一个单独的数字，对应后台的下标（number 类型，用来请求后台完成阅读），-1：表头
    private int position=-1;
    /**
     * Starts at -1, like index and position, so an unset code differs from a returned 0.
     */
    private int error_code = -1;
    private ArticleDetail item_articles;
    private HWSDetail item_hws;
    private JYHDetail item_jyh;
}
