/*
 * Ties together the view, presenter and model of the Suning search screen; the view and presenter
 * add nothing to their list base types.
 */
package com.lorvitix.goods.search.suning;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface ISearchSuningContract {
    interface View extends IExtraListBaseView {
    }

    interface Presenter extends IExtraListBasePresenter {
    }

    interface Model extends IExtraBaseModel {
        /**
         * Delivers the outcome through the listener rather than a return value, so callers get
         * nothing back synchronously.
         */
        void list(OnExtraListLoadedListener<GoodsBean> loadedListener);
    }
}
