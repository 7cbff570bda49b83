/*
 * Extends BaseDetail with HotWordDetail as its payload type; that payload wraps a list of
 * HotWordDetailInfos entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class HotWordDetails extends BaseDetail<HotWordDetails.HotWordDetail> {
    @Data
    public class HotWordDetail {
        private List<HotWordDetailInfos> list;

    }

    @Data
    public class HotWordDetailInfos {
        /**
         * Every field starts as an empty string, so a getter returns "" rather than null until
         * something assigns null.
         */
        private String type = "";
        private String url_title = "";
        private String url_id = "";
        private String other_url = "";
        private String title = "";
        private String cat_pid = "";
        private String cat_ptitle = "";

    }
}
