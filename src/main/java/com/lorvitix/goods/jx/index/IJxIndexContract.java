/*
 * Groups the model, view and presenter interfaces of the index screen. The model and the presenter
 * each declare a list call that takes an OnExtraListLoadedListener of JxIndexBean, and the view
 * adds nothing to its base.
 */
package com.lorvitix.goods.jx.index;

import com.lorvitix.common.bean.JxIndexBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public class IJxIndexContract {
    public interface Model extends IExtraBaseModel {
        void list(final OnExtraListLoadedListener<JxIndexBean> listener);
    }

    public interface View extends IExtraListBaseView {}

    public interface Presenter extends IExtraListBasePresenter {
        void list(final OnExtraListLoadedListener<JxIndexBean> listener);
    }
}
