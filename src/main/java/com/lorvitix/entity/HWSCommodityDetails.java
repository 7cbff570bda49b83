package com.lorvitix.entity;

/**
 * Function:推荐商品的热文详情
 *
 */
public class HWSCommodityDetails extends PageDetails<HWSCommodityDetail> {
}
