/*
 * Binds one commodity into a list row: the goods view shows the commodity and opens it on click,
 * and the cover menu gets a share type based on whether the commodity has a spare id. The list
 * adapter calls getLayoutId to inflate the row, then convert to fill it.
 */
package com.lorvitix.goods.channel.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvitix.R;
import com.lorvitix.adapter.ItemViewHolder;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.item.MultiItem;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;

import app.calreria.CalreRiaHelper;

/**
 * <p/>
 * 类描述：无尽模板-item
 */
public class ChannelGoodsItem extends MultiItem {
    /**
     * Commodity shown by this row; the click listener reads this field when clicked, so replacing
     * it changes what a later click opens.
     */
    public CommodityInfo commodityInfo;

    public ChannelGoodsItem(CommodityInfo commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channel_goods_item;
    }

    @Override
    public void convert(ItemViewHolder holder, int position, Context context) {
        GoodsItemView goodsItemView = holder.getView(R.id.channel_goods_goods_item_view);
        goodsItemView.setData(commodityInfo, position);
        goodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalreRiaHelper.getInstance().openCommodity(context, commodityInfo);
            }
        });
        CoverMenuView coverMenuView = holder.getView(R.id.channel_goods_cover_menu_view);
        // A null or empty spare id selects ShareTypeEnum.OTHER; any other value selects MAIN.
        if (TextUtils.isEmpty(commodityInfo.getSpare_id())) {
            coverMenuView.setData(ShareTypeEnum.OTHER.getCode(), commodityInfo);
        } else {
            coverMenuView.setData(ShareTypeEnum.MAIN.getCode(), commodityInfo);
        }
        coverMenuView.setOrientation(LinearLayout.HORIZONTAL);
    }
}
