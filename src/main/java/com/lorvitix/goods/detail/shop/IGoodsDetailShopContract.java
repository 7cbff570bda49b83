/*
 * Declares the view, model and presenter roles of the shop-goods screen. Model and presenter both
 * offer list with a listener typed to GoodsBean, so the presenter can pass any listener straight
 * to the model.
 */
package com.lorvitix.goods.detail.shop;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IGoodsDetailShopContract {
    interface View extends IExtraListBaseView {

    }

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<GoodsBean> loadedListener);
    }

    interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<GoodsBean> loadedListener);
    }
}
