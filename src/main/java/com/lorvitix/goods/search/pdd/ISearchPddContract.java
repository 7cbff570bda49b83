/*
 * Declares the view, presenter and model roles for this goods search screen; the model adds one
 * method, which fetches a page of goods and reports back through the listener it is given.
 */
package com.lorvitix.goods.search.pdd;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface ISearchPddContract {
    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<GoodsBean> onLoadedListener);
    }
}
