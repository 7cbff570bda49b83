/*
 * Entries have the same three strings as JiFenDetails (title, jfb and time). They are nested as
 * LatestEarnJifenbaoDetail.LatestEarnJifenbaoDetailInfos inside this class.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 最新赚取集分宝记录
 */
public class LatestEarnJifenbaoDetails extends BaseDetail<LatestEarnJifenbaoDetails.LatestEarnJifenbaoDetail> {
    @Data
    public static class LatestEarnJifenbaoDetail {
        private List<LatestEarnJifenbaoDetailInfos> list;

        @Data
        public static class LatestEarnJifenbaoDetailInfos {
            private String title;
            private String jfb;
            private String time;
        }
    }
}
