/*
 * Fixes the type argument of BaseBean to ChannelGoodsData and adds no members.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class ChannelGoodsBean extends BaseBean<ChannelGoodsData> {
}
