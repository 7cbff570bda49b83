/*
 * Abstract presenter base like BasePresenter but without a context: it stores only the view and
 * the concrete subclass's simple name.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.ui.view.IBaseView;

public abstract class BasePresenterImpl<T extends IBaseView> {
    public final String className = getClass().getSimpleName();
    public T view;

    public BasePresenterImpl(T view) {
        this.view = view;
    }

}
