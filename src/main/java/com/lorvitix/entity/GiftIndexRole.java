/*
 * Lombok data holder for one index entry, with children_index_role as a list of unspecified
 * element type.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class GiftIndexRole {
    private String index_title;
    private String pic_url;
    private String app_type;
    private String goid;


    private List<?> children_index_role;
}
