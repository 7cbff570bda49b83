/*
 * Declares the view, model and presenter contracts for an ad list screen: the model's list
 * delivers AdBean items to a listener, and the view receives AdData through update.
 */
package com.lorvitix.user.ad;

import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.entity.AdBean;
import com.lorvitix.entity.AdData;

public interface IAdContract {
    interface View extends IExtraListBaseView {
        void update(AdData adData);
    }

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<AdBean> extraLoadedListener);
    }

    interface Presenter extends IExtraListBasePresenter {
    }
}
