/*
 * Concrete BaseBean subclass typed to JxIndexData, so the argument survives erasure.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class JxIndexBean extends BaseBean<JxIndexData> {
}
