package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 文件描述：商品链接
 *
 */
public class GoodsLinkBean extends BaseBean<GoodsLinkData> {
}
