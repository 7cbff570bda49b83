/*
 * Base for model classes that keep the presenter they serve, given at construction, together with
 * the runtime class's simple name in className.
 */
package com.base.model;

import com.base.interfaces.IBaseModel;
import com.base.interfaces.IBasePresenter;

/**
 * app base
 */
public abstract class BaseModel<T extends IBasePresenter> implements IBaseModel {

    public final String className = getClass().getSimpleName();

    public T presenter;

    public BaseModel(T presenter) {
        this.presenter = presenter;
    }
}
