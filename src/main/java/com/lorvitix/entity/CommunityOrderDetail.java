package com.lorvitix.entity;

/**
 * 发帖时附带的订单商品：与 CommodityInfo 同一结构（order_id、goods_pic、goods_info、pay_price、commission_index）
 */
public class CommunityOrderDetail extends CommodityInfo {
}
