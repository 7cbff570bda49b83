/*
 * Nests two non-static Lombok @Data classes: BaseDetail is parameterized with IntegralShopDetail,
 * whose list field carries IntegralShopDetailInfos entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * summary: 签到积分商城
 */
public class IntegralShopDetails extends BaseDetail<IntegralShopDetails.IntegralShopDetail> {
    @Data
    public class IntegralShopDetail {
        private List<IntegralShopDetailInfos> list;
    }

    @Data
    public class IntegralShopDetailInfos {
        private String id;
        private String pic;
        private String ex_integral;
        private String money_value;
        private String num;
        private String prize_type;

        private String ex_num;
        private String remark;
        private String title;
        /**
         * Unlike the String fields, activity is a primitive int, so it reads 0 rather than null
         * when never set.
         */
        private int activity;
        private String is_tehuihuan;
        private String ex_cent;
        private String popup;
    }
}
