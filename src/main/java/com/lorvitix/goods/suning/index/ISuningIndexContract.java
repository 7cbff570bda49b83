/*
 * Declares the view, presenter and model roles of the index screen; the view adds nothing to the
 * base list view, while presenter and model each expose list, which reports the loaded index bean
 * to an OnExtraListLoadedListener.
 */
package com.lorvitix.goods.suning.index;

import com.lorvitix.common.bean.SuningIndexBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

/**
 * 苏宁首页
 */
public interface ISuningIndexContract {

    interface View extends IExtraListBaseView {
    }

    interface Presenter extends IExtraListBasePresenter {

        void list(OnExtraListLoadedListener<SuningIndexBean> listener);
    }

    interface Model extends IExtraBaseModel {

        void list(OnExtraListLoadedListener<SuningIndexBean> listener);
    }
}
