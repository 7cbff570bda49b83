/*
 * Concrete BaseBean subclass whose type argument is PddAuthData.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class PddAuthBean extends BaseBean<PddAuthData> {
}
