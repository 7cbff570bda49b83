/*
 * Fixes the type argument of the generic BaseBean to CateData and adds no members.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class CateBean extends BaseBean<CateData> {
}
