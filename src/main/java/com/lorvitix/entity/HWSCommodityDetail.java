/*
 * A paged PageDetail of CommodityInfo items plus one commission text, with Lombok-generated
 * accessors.
 */
package com.lorvitix.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * Function:热文商品详情
 *
 */
@Getter
@Setter
public class HWSCommodityDetail extends PageDetail<CommodityInfo> {
    private String share_rebate_total;//佣金说明
}
