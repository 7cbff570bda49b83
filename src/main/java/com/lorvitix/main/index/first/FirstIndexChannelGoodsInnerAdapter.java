/*
 * Binds each commodity into the FirstIndexChannelGoodsItemView held in
 * item_first_index_channel_goods_inner, using setDataInner, which sizes items from the screen
 * width minus 72 units instead of 55.
 */
package com.lorvitix.main.index.first;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

/**
 * FirstIndexChannelGoodsInnerAdapter
 * 频道中的左边商品列表
 *
 */
public class FirstIndexChannelGoodsInnerAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {

    public FirstIndexChannelGoodsInnerAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_first_index_channel_goods_inner, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, CommodityInfo item) {
        // A null item returns early and leaves the row showing its previous content.
        if (item == null) return;
        // The cast requires the inner item layout to hold a FirstIndexChannelGoodsItemView at this
        // ID.
        FirstIndexChannelGoodsItemView firstIndexChannelGoodsItemView = (FirstIndexChannelGoodsItemView) helper.getView(R.id.first_index_channel_goods_inner_item_view);
        firstIndexChannelGoodsItemView.setDataInner(item);
    }
}
