/*
 * The payload returns an order_sid string, a CommunityTypeDetail section list and an int is_first.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 发帖前检查
 */
public class CommunityPostBeforCheckDetails extends BaseDetail<CommunityPostBeforCheckDetails.CommunityPostBeforCheckDetail> {
    @Data
    public static class CommunityPostBeforCheckDetail {
        private String order_sid;
        private List<CommunityTypeDetail> section;
        private int is_first;
    }
}
