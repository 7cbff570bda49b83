/*
 * A seminar response: an error code and message beside nested data that holds a list of
 * CommunitySeminarDetailInfos entries and page_total.
 */
package com.lorvitix.entity;

import java.util.List;

/**
 * 类名：CommunitySeminarDetails
 * 描述：社区沙龙详情
 */
@lombok.Data
public class CommunitySeminarDetails {
    private int error_code;
    private String error_message;
    private CommunitySeminarDetail data;

    @lombok.Data
    public class CommunitySeminarDetail {
        private List<CommunitySeminarDetailInfos> list;
        private int page_total;
    }
}
