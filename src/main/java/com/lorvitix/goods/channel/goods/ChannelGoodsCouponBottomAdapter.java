/*
 * Inflates item_channel_goods_coupon_bottom for each ChannelCouponInfo. convert writes nothing, so
 * each row shows the layout exactly as inflated, with no coupon text and no click handling.
 */
package com.lorvitix.goods.channel.goods;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelCouponInfo;

import java.util.List;

public class ChannelGoodsCouponBottomAdapter extends BaseAdapter<ChannelCouponInfo,BaseAdapterHolder> {
    public ChannelGoodsCouponBottomAdapter(@Nullable List<ChannelCouponInfo> data) {
        super(R.layout.item_channel_goods_coupon_bottom, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, ChannelCouponInfo item) {

    }
}
