/*
 * An int id and a name, the same shape as ShareRecommendSortInfo.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ShareRecommendCategoryInfo {
    private int id;
    private String name;
}
