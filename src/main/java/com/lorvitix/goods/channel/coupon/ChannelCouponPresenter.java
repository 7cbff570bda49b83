/*
 * Connects the coupon screen to ChannelCouponModel. createModel supplies the model, and all three
 * request methods go through model.list, each with its own listener. A refresh sends the
 * response's data to the view header and then replaces the list with its coupon list. Load more
 * only appends the coupon list.
 */
package com.lorvitix.goods.channel.coupon;

import com.lorvitix.common.bean.ChannelCouponBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class ChannelCouponPresenter
        extends ExtraListBasePresenter<IChannelCouponContract.View, IChannelCouponContract.Model>
        implements IChannelCouponContract.Presenter {

    public ChannelCouponPresenter(IChannelCouponContract.View baseView) {
        super(baseView);
    }

    @Override
    public IChannelCouponContract.Model createModel() {
        return new ChannelCouponModel(this);
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<ChannelCouponBean>(this) {
            @Override
            public void handleData(ChannelCouponBean data) {
                // The header is updated before the rows are replaced, so title, background and
                // banner change together with the new list.
                baseView.updateHead(data.getData());
                setNewData(data.getData().getCoupon_list());
            }
        });
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<ChannelCouponBean>(this) {
            @Override
            public void handleData(ChannelCouponBean data) {
                // Load more leaves the header alone and adds the returned coupons after the
                // existing rows.
                addData(data.getData().getCoupon_list());
            }
        });
    }

    @Override
    public void list(OnExtraListLoadedListener<ChannelCouponBean> loadedListener) {
        // Forwards the caller's listener unchanged, so the caller gets the model's raw success and
        // failure results.
        model.list(loadedListener);
    }
}
