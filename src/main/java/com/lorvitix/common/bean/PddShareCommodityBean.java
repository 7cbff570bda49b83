/*
 * Binds BaseBean to ShareCommodityDetail, the same argument as JdShareCommodityBean.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;
import com.lorvitix.entity.ShareCommodityDetail;

public class PddShareCommodityBean extends BaseBean<ShareCommodityDetail> {
}
