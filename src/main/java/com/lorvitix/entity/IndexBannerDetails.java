/*
 * Holds home-page banner data as a BaseDetail typed with IndexBannerDetail, whose two lists carry
 * IndexBannerDetailInfos entries; Lombok @Data gives each nested class getters, setters, equals,
 * hashCode and toString.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 首页banner数据信息
 */

public class IndexBannerDetails extends BaseDetail<IndexBannerDetails.IndexBannerDetail> {

    @Data
    public static class IndexBannerDetail {
        private List<IndexBannerDetailInfos> list;
        private List<IndexBannerDetailInfos> list_first;
    }

    @Data
    public static class IndexBannerDetailInfos {
        /**
         * Type starts at 1 and the next five Strings at empty strings; the later Strings default
         * to null.
         */
        private int type = 1;
        private String id = "";
        private String title = "";
        private String app_subject_indexpic = "";
        private String app_subject_pic = "";
        private String android_subject_url = "";
        private String intent = "";
        private String father_id;
        private String father_title;
        private String son_id;
        private String son_title;
        private String local_url;
        private String local_id;
        private int mall_type;
    }

}
