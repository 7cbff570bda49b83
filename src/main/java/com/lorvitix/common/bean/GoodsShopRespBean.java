package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 文件描述：转跳至店铺的链接Bean
 *
 */
public class GoodsShopRespBean extends BaseBean<GoodsShopRespData> {
}
