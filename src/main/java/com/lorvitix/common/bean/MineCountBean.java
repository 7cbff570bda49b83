/*
 * Concrete BaseBean subclass whose type argument, MineCountData, stays visible to reflection.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class MineCountBean extends BaseBean<MineCountData> {
}
