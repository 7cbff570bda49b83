/*
 * Contract for the browse screen. The model loads goods pages and performs delete-all, the view
 * reacts to delete-all and load completion, and the presenter exposes deleteAll on top of the
 * shared list-presenter operations.
 */
package com.lorvitix.user.browse;

import com.base.bean.BaseBean;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IBrowseContract {

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<GoodsBean> callback);
        void deleteAll(OnExtraListLoadedListener<BaseBean> callback);
    }

    interface View extends IExtraListBaseView {
        void deleteAllSuccess();

        void loadedFinish();
    }

    interface Presenter extends IExtraListBasePresenter {
        void deleteAll();
    }

}
