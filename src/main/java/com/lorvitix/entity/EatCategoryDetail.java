/*
 * Category entry of id, title and app_picurl strings, with Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class EatCategoryDetail {
    private String id;
    private String title;
    private String app_picurl;
}
