/*
 * Concrete BaseBean subclass typed to PddBiJiaData; its body is empty.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class PddBiJiaBean extends BaseBean<PddBiJiaData> {

}
