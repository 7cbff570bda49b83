package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class MissionDetails extends BaseDetail<MissionDetails.MissionDetail> {

    /**
     * This class is static, so instances can be created without a MissionDetails instance.
     */
    @Data
    public static class MissionDetailInfos {
        private String title;
        private String url;
        private String description;
        private String logo;
        private String logo2;
        private String logo3;
        private String youmengEvent;
        private String isshow;
        private String ispop;
        private String pop_content;
        /**
         * This is the only int field here, so it stays 0 when never set.
         */
        private int icon_res_id;
        private String icon;
        private String you_meng;
    }

    @Data
    public static class MissionDetail {
        private List<MissionDetailInfos> list;
    }
}
