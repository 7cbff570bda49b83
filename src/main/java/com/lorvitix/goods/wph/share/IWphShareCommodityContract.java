/*
 * Defines the model, view and presenter roles for showing a commodity's share details. The
 * presenter's info takes the same four query values as the model's. The model reports the fetched
 * bean through a listener, and the view receives only the detail entity.
 */
package com.lorvitix.goods.wph.share;

import com.lorvitix.common.bean.WphShareCommodityBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.entity.ShareCommodityDetail;

public interface IWphShareCommodityContract {
    
    interface Model extends IExtraBaseModel {
        void info(int from_platform, String pid, String image_id, String from, OnExtraLoadedListener<WphShareCommodityBean> listener);
    }
    
    interface View extends IExtraBaseView {
        void updateInfo(ShareCommodityDetail data);
    }
    
    interface Presenter extends IExtraBasePresenter {
        void info(int from_platform, String pid, String image_id, String from);
    }
}
