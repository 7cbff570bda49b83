/*
 * Holds the category list of HWSCateDetailInfos id and name pairs, with accessors generated by
 * Lombok.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class HWSCateDetail {
    private List<HWSCateDetailInfos> category;
}
