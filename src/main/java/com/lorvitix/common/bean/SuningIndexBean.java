/*
 * Concrete BaseBean subclass typed to SuningIndexData, readable via reflection.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class SuningIndexBean extends BaseBean<SuningIndexData> {
}
