/*
 * The payload's list holds TopSearchDetailInfos entries, each one keyword string, read through
 * getData().getList().
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 热门搜索词
 */
public class TopSearchDetails extends BaseDetail<TopSearchDetails.TopSearchDetail> {
    @Data
    public static class TopSearchDetail {
        private List<TopSearchDetailInfos> list;
    }

    @Data
    public static class TopSearchDetailInfos {
        private String keyword;
    }
}
