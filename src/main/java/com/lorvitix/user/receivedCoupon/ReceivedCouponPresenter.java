/*
 * Drives the received-coupon list through the model's list call. onRefresh hands the loaded page
 * to setNewData, while onLoadMore appends it to getData(). Before either step, each CommodityInfo
 * in the page gets the display mode stored in preferences under app_goods_mode, which defaults to
 * 0.
 */
package com.lorvitix.user.receivedCoupon;

import app.util.PreferenceStore;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;
import com.lorvitix.entity.CommodityInfo;

public class ReceivedCouponPresenter extends ExtraListBasePresenter<IReceivedCouponContract.View, IReceivedCouponContract.Model> implements IReceivedCouponContract.Presenter {

    public ReceivedCouponPresenter(IReceivedCouponContract.View view) {
        super(view);
    }

    @Override
    public IReceivedCouponContract.Model createModel() {
        return new ReceivedCouponModel(this);
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                // The preference is read again for every item; a page with an empty list skips the
                // loop and adds nothing.
                for(int i=0; i<goodsBean.getData().getList().size(); i++){
                    goodsBean.getData().getList().get(i).setApp_goods_mode(PreferenceStore.getInt("app_goods_mode", 0));
                }

                getData().addAll(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean goodsBean) {
                for(int i=0; i<goodsBean.getData().getList().size(); i++){
                    goodsBean.getData().getList().get(i).setApp_goods_mode(PreferenceStore.getInt("app_goods_mode", 0));
                }

                // Unlike onLoadMore, which adds to getData(), this passes the page to setNewData.
                setNewData(goodsBean.getData().getList());
            }
        });
    }

    @Override
    public APIRespOperEnum respOperParam() {
        return APIRespOperEnum.EMPTY;
    }
}
