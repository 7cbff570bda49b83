/*
 * Feeds commodities into a BaseQuickAdapter that draws each one as a Goods2View together with a
 * rank that starts at 1.
 */
package com.lorvitix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.widget.Goods2View;

import java.util.List;

/**
 * 美食频道商品列表Adapter
 */

public class EatRankAdapter extends BaseQuickAdapter<CommodityInfo, ItemViewHolder> {

    public EatRankAdapter(List<CommodityInfo> data) {
        super(R.layout.item_eat_rank, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, CommodityInfo item) {
        if (item != null) {
            Goods2View view = (Goods2View) helper.getView(R.id.eat_rank_goods_view);
            // The rank comes from the item's place in mData, so the third item shows 3; an item
            // equal to an earlier one takes the earlier one's rank.
            int position = mData.indexOf(item);
            view.setData(item, position + 1);
        }
    }
}
