/*
 * Declares the View, Presenter and Model roles for the wph index screen. The presenter and the
 * model share the same list signature, and each takes a listener that receives a WphIndexBean.
 */
package com.lorvitix.goods.wph.index;

import com.lorvitix.common.bean.WphIndexBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

/**
 * wph首页contract
 */
public interface IWphIndexContract {
    interface View extends IExtraListBaseView {
    }

    interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<WphIndexBean> listener);
    }

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<WphIndexBean> listener);
    }
}
