/*
 * Abstract presenter whose type parameters bind it to an IExtraBaseView and an IExtraBaseModel. It
 * only passes the view to BasePresenter and tags itself as an IExtraBasePresenter.
 */
package com.lorvitix.common.presenter;

import com.base.presenter.BasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;

/**
 * BasePresenter基类
 *
 */
public abstract class ExtraBasePresenter<T extends IExtraBaseView, R extends IExtraBaseModel>
        extends BasePresenter<T, R> implements IExtraBasePresenter {

    public ExtraBasePresenter(T baseView) {
        super(baseView);
    }
}
