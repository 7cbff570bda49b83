/*
 * Holds a list of SortDetailInfos, with accessors generated by Lombok @Data.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class SortDetail {
    public List<SortDetailInfos> list;

}
