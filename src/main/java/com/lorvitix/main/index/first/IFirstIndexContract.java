/*
 * Declares the Model, View and Presenter roles of the home index screen. The model loads index
 * pages into a listener, the view also receives header data through updateHead, and the presenter
 * adds nothing beyond the shared list presenter.
 */
package com.lorvitix.main.index.first;

import com.lorvitix.common.bean.FirstIndexBean;
import com.lorvitix.common.bean.FirstIndexData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IFirstIndexContract {
    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<FirstIndexBean> requestCallbacks);
    }

    interface View extends IExtraListBaseView {
        void updateHead(FirstIndexData data);
    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
