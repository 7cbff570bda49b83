package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 文件描述：商品详情bean
 *
 */
public class GoodsDetailBean extends BaseBean<GoodsDetailData> {
}
