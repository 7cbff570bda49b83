/*
 * Presenter-bound load listener that adds nothing to OnLoadedListener and serves as the base for
 * the list-aware listener.
 */
package com.lorvitix.common.interfaces;

import com.base.bean.BaseBean;
import com.base.interfaces.IBasePresenter;
import com.base.request.OnLoadedListener;

/**
 * 网络请求成功
 */
public abstract class OnExtraLoadedListener<T extends BaseBean> extends OnLoadedListener<T> {

    public OnExtraLoadedListener(IBasePresenter presenter) {
        super(presenter);
    }

}
