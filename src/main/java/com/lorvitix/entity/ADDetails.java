/*
 * Describes an ad or banner response: BaseDetail carries an ADDetail payload, whose list holds
 * ADDetailInfos entries with picture URLs in three sizes, link data, a title, timing strings and a
 * times count. Lombok @Data generates the accessors.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Title: ADDetails
 * Description：BannerDetails
 */
public class ADDetails extends BaseDetail<ADDetails.ADDetail> {
    @Data
    public class ADDetail {
        private List<ADDetailInfos> list;
    }

    @Data
    public class ADDetailInfos {
        private String android_small_pic = "";
        private String android_middle_pic = "";
        private String android_large_pic = "";
        private String type = "";
        private String url_title = "";
        private String url_id = "";
        private String other_url = "";
        private String title = "";
        /**
         * Unlike the string fields above, id and server_time have no initializer and start as
         * null.
         */
        private String id;
        private String server_time;

        private int times = 0;

        private String duration = "";
        private String start_time = "";
        private String end_time = "";
    }
}
