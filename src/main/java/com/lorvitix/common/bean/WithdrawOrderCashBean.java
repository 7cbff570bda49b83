/*
 * A BaseBean whose type argument is WithdrawOrderCashData, with no added members.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class WithdrawOrderCashBean extends BaseBean<WithdrawOrderCashData> {
}
