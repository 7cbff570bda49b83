/*
 * Fixes the type argument of OldPageData to CommodityInfo and declares nothing of its own.
 */
package com.lorvitix.common.bean;

import com.lorvitix.entity.CommodityInfo;

public class CateData extends OldPageData<CommodityInfo> {
}
