/*
 * List adapter whose rows each hold one GoodsItemView. getView reuses recycled views through the
 * holder stored in the view's tag. setData passes the commodity and its position to that view and
 * makes a tap open the goods through GoodsJumpUtils.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.utils.GoodsJumpUtils;
import com.lorvitix.widget.GoodsItemView;

import java.util.List;

public class EatAdapter extends BaseListAdapter<CommodityInfo> {

    public EatAdapter(List<CommodityInfo> orders) {
        super(orders);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new layout and holder are made only when there is no recycled view; otherwise the
        // tagged holder is reused.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_eat, parent);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CommodityInfo data = getItem(position);
        setData(vh, position, data);
        return convertView;
    }

    private void setData(ViewHolder vh, int position, final CommodityInfo commodityInfo) {
        if (commodityInfo != null) {
            vh.goodsItemView.setData(commodityInfo, position);
            // The listener captures this commodity; binding a recycled row again replaces it, so a
            // tap opens the row's current item, but for a null item the previous listener stays.
            vh.goodsItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsJumpUtils.jumpToGoods(getContext(), commodityInfo);
                }
            });
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.coupon_goods_item_view)
        GoodsItemView goodsItemView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
