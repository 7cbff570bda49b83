/*
 * Typed advertisement payload that binds the BaseDetail type parameter to IndexAdDetail, which
 * holds two lists of the same entry type, list and list_video.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class IndexAdDetails extends BaseDetail<IndexAdDetails.IndexAdDetail> {

    /**
     * This is a non-static inner class, so creating an instance needs an enclosing IndexAdDetails
     * object.
     */
    @Data
    public class IndexAdDetail {
        private List<IndexAdDetailInfos> list;
        private List<IndexAdDetailInfos> list_video;

    }


    @Data
    public class IndexAdDetailInfos {

        private String pic;
        private String type;
        private String url_ptitle;
        private String url_pid;
        private String url_title;
        private String url_id;
        private String url_ctitle;
        private String url_cid;
        private String other_url;
        private String ad_id;
        private String server_time;
        private String title;
        /**
         * times and mall_type are ints, while every other field, including the time and duration
         * ones, is kept as a string.
         */
        private int times;
        private String duration;
        private String start_time;
        private String end_time;
        private int mall_type;
        private String you_meng;

    }



}
