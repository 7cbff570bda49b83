/*
 * Renders each ranked commodity row. The first row gets a banner image, and each row gets the item
 * view with open and share clicks, an optional daily-sales count and a rank number. A long press
 * on a row stores its position in selectedPosition and rebinds every row. convert then shows the
 * cover menu only on the row whose position matches. clearSelection resets the selection to -1,
 * which means no row is selected.
 */
package com.lorvitix.goods.rank;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ShareCommodityUtil;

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

import app.util2.DeviceUtil;

public class GoodsRankAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {

    /**
     * -1 means no row shows its cover menu.
     */
    public int selectedPosition = -1;

    public GoodsRankAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_goods_rank, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, final CommodityInfo item) {
        GoodsItemView goodsItemView = helper.getView(R.id.goods_item_view);
        // The position comes from indexOf on the data list, not from the holder, so a header row
        // does not shift the rank. Two equal items both get the index of the first one.
        final int position = getData().indexOf(item);
        // 排名头部图
        ImageView headImg = helper.getView(R.id.goods_rank_img);
        if (position == 0) {
            // first
            headImg.getLayoutParams().height = DeviceUtil.getScreenWidth() * 258 / 1125;
            headImg.setVisibility(View.VISIBLE);
        } else {
            headImg.setVisibility(View.GONE);
        }
        goodsItemView.setData(item, position);
        goodsItemView.setTag(position);
        goodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalreRiaHelper.getInstance().openCommodityChecked(mContext, item);
            }
        });
        // 分享
        goodsItemView.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.OTHER.getCode(), item);
            }
        });
        // 日销量
        TextView countTxt = goodsItemView.getCountTxt();
        String daily_sales = item.getDaily_sales();
        // The count text is only set and shown when daily_sales is non-empty.
        if (!TextUtils.isEmpty(daily_sales)) {
            countTxt.setText(daily_sales);
            countTxt.setVisibility(View.VISIBLE);
        }
        // 排名数字
        GoodsRankNumView rankNumView = helper.getView(R.id.goods_rank_num_view);
        rankNumView.setData(position);
        // 长按
        LongClickLayout longClickLayout = helper.getView(R.id.goods_rank_long_click_layout);
        longClickLayout.setOnCustomLongClickListener(new LongClickLayout.OnCustomLongClickListener() {
            @Override
            public void onCustomeLongClick() {
                // The position captured when this row was bound becomes the selection. The full
                // rebind then shows or hides the menu on every row.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        CoverMenuView coverMenuView = helper.getView(R.id.goods_rank_cover_menu_view);
        coverMenuView.setData(ShareTypeEnum.OTHER.getCode(), item);
        coverMenuView.setOrientation(LinearLayout.HORIZONTAL);
        // Visibility is set in both branches because recycled rows carry over the state of their
        // previous item.
        if (selectedPosition == position) {
            coverMenuView.setVisibility(View.VISIBLE);
        } else {
            coverMenuView.setVisibility(View.GONE);
        }
    }

    public void clearSelection() {
        // The rebind runs only when something was selected. The activity calls this on every
        // scroll state change, so skipping it avoids repeated full rebinds.
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

}
