/*
 * A BaseBean whose type argument is TtIndexData, with no added members.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class TtIndexBean extends BaseBean<TtIndexData> {
}
