package com.lorvitix.entity;

import com.base.bean.BaseBean;

/**
 * Description：0元抢单
 */
public class FreeOrderBean extends BaseBean<FreeOrderData> {
}
