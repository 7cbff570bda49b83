/*
 * Groups the presenter, view and model interfaces of the received-coupon list. Only the model adds
 * a member: a list call that hands each loaded GoodsBean page to a listener.
 */
package com.lorvitix.user.receivedCoupon;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IReceivedCouponContract {
    interface Presenter extends IExtraListBasePresenter {

    }

    interface View extends IExtraListBaseView {

    }

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<GoodsBean> listener);
    }
}
