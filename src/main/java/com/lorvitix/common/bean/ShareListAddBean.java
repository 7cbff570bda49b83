/*
 * Concrete BaseBean subclass typed to ShareListAddData, so the argument survives erasure.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class ShareListAddBean extends BaseBean<ShareListAddData> {
}
