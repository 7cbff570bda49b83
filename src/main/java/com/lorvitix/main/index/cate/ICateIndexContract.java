/*
 * Ties the category page's view, presenter and model together. Only Model adds a member, list,
 * which loads goods and reports the result through an OnExtraListLoadedListener; View and
 * Presenter add nothing to their base interfaces.
 */
package com.lorvitix.main.index.cate;

import com.lorvitix.common.bean.CateBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

/**
 * 分类页 MVP 契约接口
 */

public interface ICateIndexContract
{
    interface View extends IExtraListBaseView
    {

    }

    interface Presenter extends IExtraListBasePresenter
    {

    }

    interface Model extends IExtraBaseModel
    {
        /**
         * Results come back through the listener, not a return value.
         */
        void list(OnExtraListLoadedListener<CateBean> onLoadedListener);
    }

}
