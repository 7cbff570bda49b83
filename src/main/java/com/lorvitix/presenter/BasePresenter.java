/*
 * Abstract presenter base that stores the Android context and the typed view given at
 * construction, plus className, the concrete subclass's simple name computed per instance.
 */
package com.lorvitix.presenter;

import android.content.Context;

import com.lorvitix.ui.view.BaseView;

public abstract class BasePresenter<T extends BaseView> {
    public final String className = getClass().getSimpleName();
    public Context context;
    public T view;

    public BasePresenter(Context context,T view) {
        this.context = context;
        this.view = view;
    }

}
