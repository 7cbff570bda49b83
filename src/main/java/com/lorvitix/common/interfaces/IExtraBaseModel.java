package com.lorvitix.common.interfaces;

import com.base.interfaces.IBaseModel;

/**
 * BaseModel接口
 */
public interface IExtraBaseModel extends IBaseModel {

}
