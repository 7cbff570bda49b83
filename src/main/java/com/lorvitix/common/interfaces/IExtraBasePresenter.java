package com.lorvitix.common.interfaces;

import com.base.interfaces.IBasePresenter;

/**
 * BasePresenter接口
 */
public interface IExtraBasePresenter extends IBasePresenter {

}
