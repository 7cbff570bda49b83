/*
 * A PageData typed with RebateSkipInfo, adding no fields of its own.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

public class TabData extends PageData<RebateSkipInfo> {
}
