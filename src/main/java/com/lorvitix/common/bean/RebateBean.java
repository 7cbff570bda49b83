/*
 * Concrete BaseBean subclass typed to RebateData, the outermost type of the rebate nesting.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class RebateBean extends BaseBean<RebateData> {
}
