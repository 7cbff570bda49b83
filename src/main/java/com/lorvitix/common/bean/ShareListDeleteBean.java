/*
 * Concrete BaseBean subclass typed to ShareListDeleteData, readable via reflection.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class ShareListDeleteBean extends BaseBean<ShareListDeleteData> {
}
