/*
 * The entry type JiFenDetailInfo is nested inside the payload class, so refer to it as
 * JiFenDetails.JiFenDetail.JiFenDetailInfo.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 集分宝明细
 */
public class JiFenDetails extends BaseDetail<JiFenDetails.JiFenDetail> {
    @Data
    public static class JiFenDetail {
        private List<JiFenDetailInfo> list;

        @Data
        public static class JiFenDetailInfo {
            private String title;
            private String jfb;
            private String time;
        }
    }
}
