/*
 * Concrete BaseBean subclass typed to ShareListShareData, readable via reflection.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class ShareListShareBean extends BaseBean<ShareListShareData> {
}
