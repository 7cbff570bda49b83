/*
 * Defines the view, presenter and model roles for loading a shared commodity's details. The
 * presenter's info call passes the share type, item id, title and copy text to the model, which
 * reports its result through an OnExtraLoadedListener. The result ends in the view's updateInfo as
 * a ShareCommodityDetail.
 */
package com.lorvitix.goods.suning.share;

import com.lorvitix.common.bean.SuningShareCommodityBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.entity.ShareCommodityDetail;

/**
 * <p>描述：分享商品</p>
 */
public interface ISuningShareCommodityContract {
    interface View extends IExtraBaseView {
        /**
         * 更新商品信息
         */
        void updateInfo(ShareCommodityDetail data);
    }

    interface Presenter extends IExtraBasePresenter {
        /**
         * 获取商品信息
         *
         * @param shareType    分享类型
         * @param numIid       商品id
         * @param shareTitle   分享标题
         * @param shareContent 分享文案
         */
        void info(int shareType, String numIid, String shareTitle, String shareContent);
    }

    /**
     * Takes the same four arguments as the presenter call, plus the listener that receives the
     * parsed bean.
     */
    interface Model extends IExtraBaseModel {
        /**
         * 获取商品信息
         */
        void info(int shareType, String numIid, String shareTitle, String shareContent, OnExtraLoadedListener<SuningShareCommodityBean> listener);
    }
}
