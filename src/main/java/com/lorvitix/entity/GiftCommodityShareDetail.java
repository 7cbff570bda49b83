/*
 * Holds one commodity's share data, read as a single record. Lombok @Data generates the accessors,
 * and GiftCommodityShareDetails carries one instance.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * GiftCommodityShare中的数据
 */
@Data
public class GiftCommodityShareDetail {
    private String site;
    /** 商品id */
    private String num_iid;
    /** 商品是否已下架的标识 */
    private String is_del;
    /** 商品名 */
    private String title;
    private String url;
    /** 是否有分享赚 */
    private int basic_commission;
    /** 分享赚比例 */
    private float baichuan_commission_rate;
}
