/*
 * A BaseBean whose type argument is TipOffCopyData, with no members of its own.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class TipOffCopyBean extends BaseBean<TipOffCopyData> {
}
