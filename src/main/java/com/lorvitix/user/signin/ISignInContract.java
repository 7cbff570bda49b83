/*
 * Declares the sign-in screen's MVP contract on top of the shared extra-list interfaces; only the
 * model adds a member, a list call that reports GoodsBean results through an
 * OnExtraListLoadedListener.
 */
package com.lorvitix.user.signin;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface ISignInContract {

    interface Model extends IExtraBaseModel {

        void list(OnExtraListLoadedListener<GoodsBean> callback);
    }

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }

}
