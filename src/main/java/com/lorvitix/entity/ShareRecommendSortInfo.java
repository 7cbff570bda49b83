/*
 * An int id with a name string; Lombok adds the accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ShareRecommendSortInfo {
    private int id;
    private String name;
}
