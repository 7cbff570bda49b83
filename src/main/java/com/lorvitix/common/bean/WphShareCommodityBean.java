package com.lorvitix.common.bean;

import com.base.bean.BaseBean;
import com.lorvitix.entity.ShareCommodityDetail;

/**
 * Description :唯品会分享商品详情
 */

public class WphShareCommodityBean extends BaseBean<ShareCommodityDetail> {
}
