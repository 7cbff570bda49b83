/*
 * Holds the full sort list that comes inside a BaseDetail wrapper: AllSortDetail carries a list of
 * AllSortDetailInfos entries, and Lombok generates the accessors for both.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 全部分类对象
 */
public class AllSortDetails extends BaseDetail<AllSortDetails.AllSortDetail> {

    @Data
    public class AllSortDetail{
        private List<AllSortDetailInfos> list;   //全部排序结果
    }

    @Data
    public class AllSortDetailInfos{
        /**
         * The string fields start as empty strings, so an unset value reads as "" rather than
         * null; you_meng has no default and stays null.
         */
        private String sort_id      = "";    //全部排序id
        private String sort_name    = "";    //全部排序名称
        private String sort         = "";    //排序
        private String you_meng;             //优盟id
        private int filter_open     = 0;     //筛选项是否开启(1开，0不开)
    }
}
