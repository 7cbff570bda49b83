/*
 * A BaseBean whose type argument is WphIndexData, with no added members.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class WphIndexBean extends BaseBean<WphIndexData> {
}
