/*
 * A BaseBean whose type argument is TipOffData, adding no members.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class TipOffBean extends BaseBean<TipOffData> {
}
