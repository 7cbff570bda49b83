/*
 * Adapts coupon entries to rows inflated from item_channel_coupon. convert hands each entry to the
 * row's ChanneCouponItemView.
 */
package com.lorvitix.goods.channel.coupon;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelCouponInfo;

import java.util.List;

public class ChannelCouponAdapter extends BaseAdapter<ChannelCouponInfo,BaseAdapterHolder> {

    @Override
    public void convert(BaseAdapterHolder holder, ChannelCouponInfo info) {
        // The row layout must contain a ChanneCouponItemView with this id. Otherwise the typed
        // assignment fails with a cast error.
        ChanneCouponItemView itemView = holder.getView(R.id.channel_coupon_item_view);
        itemView.setData(info);
    }

    public ChannelCouponAdapter(@Nullable List<ChannelCouponInfo> data) {
        super(R.layout.item_channel_coupon, data);
    }
}
