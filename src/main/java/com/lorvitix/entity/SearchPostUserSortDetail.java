/*
 * Wraps a list of named entries; Lombok's @Data generates accessors, equality and toString.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Title:文章搜索,更多返回的数据
 */
@Data
public class SearchPostUserSortDetail {
    public List<SearchPostUserSortDetailInfos> list;
}
