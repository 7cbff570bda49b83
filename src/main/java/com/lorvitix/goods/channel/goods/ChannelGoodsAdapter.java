/*
 * Binds each CommodityInfo row to a GoodsItemView with a CoverMenuView overlay. A long press on a
 * row stores that row's index in selectedPosition and redraws the whole list. Because every bind
 * compares its index against selectedPosition, only the pressed row shows its cover menu.
 * clearSelection hides it again. detailMode and channelType are read on every bind, so they decide
 * how each item is prepared before it is drawn.
 */
package com.lorvitix.goods.channel.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;
import app.calreria.CalreRiaHelper;

import java.util.List;

/**
 * 频道商品列表
 */

public class ChannelGoodsAdapter extends BaseAdapter<CommodityInfo,BaseAdapterHolder> {
    /**
     * Only the value 1 keeps the share rebate and shows the share menu; any other value takes the
     * else branch.
     */
    public int channelType;
    /**
     * Holds a list index; -1 matches no row, so every cover menu is hidden.
     */
    public int selectedPosition = -1;// 选中的位置
    /**
     * The value 1 lets items open their details and any other value stops them. It is copied into
     * each item when that item is bound, so setDetailMode affects only rows bound after the
     * change.
     */
    public int detailMode = 1;//是否能打开商品详情

    public ChannelGoodsAdapter(@Nullable List<CommodityInfo> data,int channelType) {
        super(R.layout.item_channel_goods, data);
        this.channelType = channelType;
    }

    @Override
    public void convert(BaseAdapterHolder helper, CommodityInfo item) {
        item.setCanOpenDetail(detailMode == 1);
        final GoodsItemView goodsItemView = (GoodsItemView) helper.getView(R.id.channel_goods_goods_item_view);
        CoverMenuView coverMenuView = (CoverMenuView) helper.getView(R.id.channel_goods_cover_menu_view);
        // 数据处理
        final int position = getData().indexOf(item);
        goodsItemView.setData(item, position);
        if (channelType == 1) {
            goodsItemView.getGoodsItemShareView().setChannelData(item);
            coverMenuView.getShareMenu().setVisibility(View.VISIBLE);
        } else {
            // This clears the rebate on the data object itself before setChannelData reads it, so
            // the change persists in the list after this bind.
            item.setShare_rebate("");
            coverMenuView.getShareMenu().setVisibility(View.GONE);
            goodsItemView.getGoodsItemShareView().setChannelData(item);
        }
        goodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalreRiaHelper.getInstance().openCommodity(mContext, item);
            }
        });
        // A null or empty spare_id picks the OTHER share code; any other value picks MAIN.
        if (TextUtils.isEmpty(item.getSpare_id())) {//普通商品
            coverMenuView.setData(ShareTypeEnum.OTHER.getCode(), item);
        } else {
            coverMenuView.setData(ShareTypeEnum.MAIN.getCode(), item);
        }
        coverMenuView.setOrientation(LinearLayout.HORIZONTAL);
        // 列表渲染
        if (selectedPosition == position) {
            coverMenuView.setVisibility(View.VISIBLE);
        } else {
            coverMenuView.setVisibility(View.GONE);
        }
        final LongClickLayout longClickLayout = helper.getView(R.id.channel_goods_long_click_layout);
        longClickLayout.setOnCustomLongClickListener(new LongClickLayout.OnCustomLongClickListener() {
            @Override
            public void onCustomeLongClick() {
                // The row's index is captured when it is bound. A full notify rebinds every row,
                // which hides the menu on the previously selected row.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public void clearSelection() {
        // This check skips a full-list redraw when no row is selected.
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void setDetailMode(int detailMode) {
        this.detailMode = detailMode;
    }
}
