/*
 * Fixes the type argument of BaseBean to ChannelCouponData and declares nothing else.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class ChannelCouponBean extends BaseBean<ChannelCouponData> {
}
