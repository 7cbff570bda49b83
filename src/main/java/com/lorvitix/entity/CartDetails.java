package com.lorvitix.entity;

/**
 * Description :购物车详情信息
 * <p>
 */
public class CartDetails extends BaseDetail<CartDetail> {
}
