/*
 * The MVP contract for the share-commodity detail. The presenter's `info` takes an id, platform
 * and goods id, and the model's `info` takes the same values plus a listener for
 * `JdShareCommodityBean`. The view receives a `ShareCommodityDetail`, which is a different type
 * from the model's result.
 */
package com.lorvitix.goods.jd.share;

import com.lorvitix.common.bean.JdShareCommodityBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.entity.ShareCommodityDetail;

/**
 * Func: 京东分享商品MVP接口
 */
public interface IJdShareCommodityContract {
    interface View extends IExtraBaseView {

        // 更新info
        void updateInfo(ShareCommodityDetail bean);
    }

    /**
     * The model reports its result through the listener rather than by returning it.
     */
    interface Model extends IExtraBaseModel {
        // 详情
        void info(int id, String platform,
                  String goodsId, OnExtraLoadedListener<JdShareCommodityBean> callback);
    }

    interface Presenter extends IExtraBasePresenter {

        // 详情
        void info(int id, String platform, String goodsId);
    }
}
