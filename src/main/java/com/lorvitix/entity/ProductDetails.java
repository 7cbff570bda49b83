/*
 * Holds a product-detail response: BaseDetail is parameterized with the nested ProductDetail,
 * whose list field carries one ProductDetailInfos record of string fields plus an int activity
 * flag.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 商品详情 基系实体类
 */

public class ProductDetails extends BaseDetail<ProductDetails.ProductDetail> {
    @Data
    public class ProductDetail {
        /**
         * Despite its name, list holds a single ProductDetailInfos object, not a collection.
         */
        private ProductDetailInfos list;
    }

    /**
     * 商品详情信息的实体类
     */
    @Data
    public class ProductDetailInfos {
        private String id;
        private String pic;
        private String ex_integral;
        private String money_value;
        private String num;
        private String ex_num;
        private String attribute;
        private String remark;
        private String title;
        private String ex_rule;
        private String last_num;
        private String ex_cent;
        private String prize_type;
        private int activity; // Number(0,1) 是否是兑换中心活动奖品(0-否,1-是)
    }
}
