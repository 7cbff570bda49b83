package com.lorvitix.common.bean;

import com.base.bean.BaseBean;
import com.lorvitix.entity.ShareCommodityDetail;

/**
 * Description :苏宁分享商品详情
 */
public class SuningShareCommodityBean extends BaseBean<ShareCommodityDetail> {
}
