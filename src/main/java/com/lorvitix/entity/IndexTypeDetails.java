/*
 * Two levels: each first-level entry carries its own second_cat list. A second-level entry has the
 * same fields except coupon_picurl and that child list.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 商品分类：一级分类 IndexTypeDetailInfos，其下二级分类 IndexTypeDetailInfo
 */
public class IndexTypeDetails extends BaseDetail<IndexTypeDetails.IndexTypeDetail> {
    @Data
    public static class IndexTypeDetail {
        private List<IndexTypeDetailInfos> list;
    }

    @Data
    public static class IndexTypeDetailInfos {
        private String id;
        private String title;
        private String app_picurl;
        private String coupon_picurl;
        private String you_meng;
        private List<IndexTypeDetailInfo> second_cat;
    }

    @Data
    public static class IndexTypeDetailInfo {
        private String id;
        private String title;
        private String app_picurl;
        private String you_meng;
    }
}
