/*
 * Binds BaseBean's type argument to ShareCommodityDetail, keeping it readable through reflection.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;
import com.lorvitix.entity.ShareCommodityDetail;

public class JdShareCommodityBean extends BaseBean<ShareCommodityDetail> {
}
