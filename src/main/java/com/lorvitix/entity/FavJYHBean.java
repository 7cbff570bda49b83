/*
 * Pairs a total page count with a list of JYHDetail under BaseBean.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 收藏JYH Entity
 */

public class FavJYHBean extends BaseBean<FavJYHBean.ListBean> {

    @Data
    public static class ListBean {
        private int total_page;
        private List<JYHDetail> list;
    }
}
