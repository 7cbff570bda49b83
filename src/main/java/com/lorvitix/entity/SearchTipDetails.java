/*
 * Search tips carried as a BaseDetail payload with four tip slots, two named in and two named out.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Title:搜索提示
 */
public class SearchTipDetails extends BaseDetail<SearchTipDetails.SearchTipDetail> {

    @Data
    public class SearchTipDetail {
        /**
         * Each slot holds a title, a link and a title for the link.
         */
        private SearchTipDetailInfos in_1;
        private SearchTipDetailInfos in_2;
        private SearchTipDetailInfos out_1;
        private SearchTipDetailInfos out_2;
    }

    @Data
    public class SearchTipDetailInfos {
        //标题
        private String title;
        //链接
        private String url_http;
        //链接标题
        private String url_title;
    }
}
