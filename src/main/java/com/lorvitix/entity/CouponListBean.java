/*
 * Pairs a header list with a main list of CommodityInfo as the payload type of BaseDetail.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 优惠券列表Entity(非实体)
 */

public class CouponListBean extends BaseDetail<CouponListBean.ListBean> {

    @Data
    public static class ListBean {
        private List<CommodityInfo> header_list;
        private List<CommodityInfo> list;
    }
}
