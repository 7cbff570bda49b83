package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 文件描述：JYH优惠券
 *
 */
public class JYHVoucherBean extends BaseBean<JYHVoucherData> {
}
