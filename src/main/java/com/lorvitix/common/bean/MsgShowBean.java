/*
 * Concrete BaseBean subclass typed to MsgShowData, keeping that argument reflectively readable.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class MsgShowBean extends BaseBean<MsgShowData>{
}
