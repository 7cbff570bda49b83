/*
 * Abstract model that keeps BaseModel's presenter binding and also marks itself as an
 * IExtraBaseModel, so the extra presenters accept it.
 */
package com.lorvitix.common.model;

import com.base.interfaces.IBasePresenter;
import com.base.model.BaseModel;
import com.lorvitix.common.interfaces.IExtraBaseModel;

/**
 * BaseModel基类
 *
 */
public abstract class ExtraBaseModel<T extends IBasePresenter> extends BaseModel<T> implements IExtraBaseModel {

    public ExtraBaseModel(T presenter) {
        super(presenter);
    }
}
