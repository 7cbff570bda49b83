/*
 * The payload's list holds KeyValueInfo pairs, each one key string and one value string.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 收支明细
 */
public class InExDetails extends BaseDetail<InExDetails.InExDetail> {
    @Data
    public static class InExDetail {
        private List<KeyValueInfo> list;
    }
}
