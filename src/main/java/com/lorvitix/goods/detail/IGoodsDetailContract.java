/*
 * Groups the View, Model and Presenter interfaces for the goods detail screen. The presenter calls
 * the model's info and list methods, and the view receives header data through updateHead.
 */
package com.lorvitix.goods.detail;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsDetailBean;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IGoodsDetailContract {

    interface View extends IExtraListBaseView {
        void updateHead(GoodsDetailData data);
    }

    interface Model extends IExtraBaseModel {
        /**
         * info delivers a GoodsDetailBean whose data feeds View.updateHead; list delivers a single
         * page as a GoodsBean.
         */
        void info(OnExtraListLoadedListener<GoodsDetailBean> listener);

        void list(OnExtraListLoadedListener<GoodsBean> listener);
    }

    interface Presenter extends IExtraListBasePresenter {
        void info();

        void list(OnExtraListLoadedListener<GoodsBean> listener);
    }
}
