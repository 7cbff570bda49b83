/*
 * Holds a page count and an article list as BaseBean's payload; each article is four strings.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 收藏文章Entity
 */

public class FavArticleBean extends BaseBean<FavArticleBean.ListBean> {

    @Data
    public static class ListBean {
        /**
         * A primitive int, so it defaults to 0 when unset.
         */
        private int total_page;
        private List<Article> list;
    }

    @Data
    public static class Article {
        private String aid;
        private String title;
        private String title_pic;
        private String url;
    }
}
