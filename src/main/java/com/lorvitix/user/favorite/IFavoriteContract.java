/*
 * Contract for the favorites screen: the model lists goods and deletes all, with results through
 * OnExtraListLoadedListener, and the presenter starts deleteAll.
 */
package com.lorvitix.user.favorite;

import com.base.bean.BaseBean;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IFavoriteContract {

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<GoodsBean> listener);

        void deleteAll(OnExtraListLoadedListener<BaseBean> listener);
    }

    /**
     * Adds two callbacks to the shared list view: deleteAllSuccess and loadedFinish.
     */
    interface View extends IExtraListBaseView {
        void deleteAllSuccess();

        void loadedFinish();
    }

    interface Presenter extends IExtraListBasePresenter {
        void deleteAll();
    }

}
