package com.lorvitix.entity;

/**
 * Description：领取优惠券之后的优惠券信息
 */
public class GetCouponDetails extends BaseBean<GetCouponDetail> {
}
