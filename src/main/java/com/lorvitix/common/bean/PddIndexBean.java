/*
 * Concrete BaseBean subclass typed to PddIndexData, kept visible to reflection.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class PddIndexBean extends BaseBean<PddIndexData> {
}
