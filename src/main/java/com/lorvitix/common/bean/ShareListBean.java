/*
 * Concrete BaseBean subclass typed to ShareListData, the paged share list.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class ShareListBean extends BaseBean<ShareListData> {
}
