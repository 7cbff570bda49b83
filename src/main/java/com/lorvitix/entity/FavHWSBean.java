/*
 * Pairs a total page count with a list of HWSDetail under BaseBean.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 收藏HWS Entity
 */

public class FavHWSBean extends BaseBean<FavHWSBean.ListBean> {

    @Data
    public static class ListBean {
        private int total_page;
        private List<HWSDetail> list;
    }
}
