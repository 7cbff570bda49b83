package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

/**
 * 文件描述：商品分页Data
 *
 */
public class GoodsData extends PageData<CommodityInfo> {
}
