/*
 * Declares the view, presenter and model roles for showing a shared commodity. Presenter.info and
 * Model.info take the same from, goods id and key code. The model reports a PddShareCommodityBean
 * to a listener, and the view receives a ShareCommodityDetail through updateInfo.
 */
package com.lorvitix.goods.pdd.share;

import com.lorvitix.common.bean.PddShareCommodityBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.entity.ShareCommodityDetail;

public interface IPddShareCommodityContract {

    interface View extends IExtraBaseView {
        void updateInfo(ShareCommodityDetail detail);
    }

    interface Presenter extends IExtraBasePresenter {
        void info(int from, String goodsId, String keyCode);
    }

    interface Model extends IExtraBaseModel {
        void info(int from, String goodsId, String keyCode, OnExtraLoadedListener<PddShareCommodityBean> listener);
    }
}
