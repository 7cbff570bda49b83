/*
 * Binds each channel commodity into the FirstIndexChannelGoodsItemView held in
 * item_first_index_channel_goods, using its setData sizing, which subtracts 55 units of margin
 * from the screen width.
 */
package com.lorvitix.main.index.first;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

/**
 * FirstIndexChannelGoodsAdapter
 * 频道中的中间商品适配器
 *
 */
public class FirstIndexChannelGoodsAdapter extends BaseAdapter<CommodityInfo , BaseAdapterHolder> {

    public FirstIndexChannelGoodsAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_first_index_channel_goods, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, CommodityInfo item) {
        // A null item returns early, so the row keeps whatever it showed from its last binding.
        if (item == null) return;
        // The cast requires the item layout to hold a FirstIndexChannelGoodsItemView at this ID.
        FirstIndexChannelGoodsItemView firstIndexChannelGoodsItemView = (FirstIndexChannelGoodsItemView) helper.getView(R.id.first_index_channel_goods_item_view);
        firstIndexChannelGoodsItemView.setData(item);
    }
}
