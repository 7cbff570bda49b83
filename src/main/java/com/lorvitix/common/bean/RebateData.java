/*
 * PageData whose elements are RebateInfo; it adds no fields of its own.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

public class RebateData extends PageData<RebateInfo> {
}
