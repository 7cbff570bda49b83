/*
 * Groups the interfaces that the coupon screen's view, model and presenter implement. The view
 * adds updateHead for header data. The model and presenter both declare list with the same
 * listener type, so the presenter can pass a caller's listener straight through to the model.
 */
package com.lorvitix.goods.channel.coupon;

import com.lorvitix.common.bean.ChannelCouponBean;
import com.lorvitix.common.bean.ChannelCouponData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public class IChannelCouponContract {

    public interface View extends IExtraListBaseView {
        /**
         * ChannelCouponPresenter calls this on refresh with the response's data object, before the
         * list is replaced.
         */
        void updateHead(ChannelCouponData data);
    }

    public interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<ChannelCouponBean> loadedListener);
    }

    public interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<ChannelCouponBean> loadedListener);
    }
}
