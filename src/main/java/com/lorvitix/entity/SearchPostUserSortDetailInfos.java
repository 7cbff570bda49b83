/*
 * A single named entry held in SearchPostUserSortDetail's list; Lombok supplies accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Title: 单元
 */
@Data
public class SearchPostUserSortDetailInfos {
    private String name;
}
