/*
 * Mutable data holder for a response made of an error code, an error message and a detail object
 * with banner entries; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class IndexAdBannerDetails {
    private int error_code;
    private String error_message;
    private IndexAdBannerDetail detail;

    @Data
    public class IndexAdBannerDetail {

        /**
         * Two levels of lists: every element of an inner list is one banner entry.
         */
        private List<List<IndexAdBannerDetailInfo>> list;

    }

    @Data
    public class IndexAdBannerDetailInfo {
        private String pic;
        private int type;
        private String title;
        private String other_url;
        private String url_title;
        private String url_id;
        private String url_ptitle;
        private String url_pid;

    }
}
