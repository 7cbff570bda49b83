/*
 * Declares the view, model and presenter roles of the category home screen. Model and presenter
 * both offer list with a listener typed to JdIndexBean, so the activity can hand its own listener
 * to the presenter.
 */
package com.lorvitix.goods.jd.index;

import com.lorvitix.common.bean.JdIndexBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IJdIndexContract {
    interface View extends IExtraListBaseView {

    }

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<JdIndexBean> loadedListener);
    }

    interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<JdIndexBean> loadedListener);
    }
}
