package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 文件描述：商品详情口令Bean
 *
 */
public class GoodsDetailCommandBean extends BaseBean<GoodsDetailCommandData> {
}
