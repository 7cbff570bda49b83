/*
 * Holds ad-bar data as a BaseDetail typed with InnerADDetail, a single list of InnerADDetailInfos
 * entries, the same entry type IndexHomeDetails uses for its banner list.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 广告栏信息
 */

public class InnerADDetails extends BaseDetail<InnerADDetails.InnerADDetail> {

    @Data
    public class InnerADDetail {
        private List<InnerADDetailInfos> list;
    }

    @Data
    public class InnerADDetailInfos {
        private String title;
        private String show_site;
        private String other_url;
        private String type;
        private String logo;
        private String url_title;
        private String url_id;
        private String video_url;
        /**
         * An int, so it reads 0 when never set.
         */
        private int mall_type;
        private String you_meng;
    }

}
