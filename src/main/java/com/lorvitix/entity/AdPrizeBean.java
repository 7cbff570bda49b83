/*
 * Binds BaseBean to AdPrizeData as its payload type and adds no members.
 */
package com.lorvitix.entity;

public class AdPrizeBean extends com.base.bean.BaseBean<AdPrizeData> {
}
