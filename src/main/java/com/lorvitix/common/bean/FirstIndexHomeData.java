/*
 * Fixes the type argument of PageData to CommodityInfo and adds no members.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

public class FirstIndexHomeData extends PageData<CommodityInfo> {
}
