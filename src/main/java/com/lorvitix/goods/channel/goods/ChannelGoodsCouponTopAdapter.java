/*
 * Supplies coupon rows to a list-style widget through getView, inflating
 * item_channel_goods_coupon_top only when no recycled view is passed in. The ViewHolder is kept in
 * the row's tag, so a recycled row reuses its looked-up TextViews. Every call rewrites the amount,
 * the tip and the click listener, so no state from the row's previous coupon survives.
 */
package com.lorvitix.goods.channel.goods;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.common.bean.ChannelCouponInfo;
import app.calreria.CalreRiaHelper;

import java.util.List;

public class ChannelGoodsCouponTopAdapter extends BaseListAdapter<ChannelCouponInfo> {

    public ChannelGoodsCouponTopAdapter(@NonNull List<ChannelCouponInfo> list) {
        super(list);
    }

    /**
     * This is an inner class so it can reach the adapter. Its fields are assigned by
     * ChannelGoodsCouponTopAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.channel_goods_coupon_top_price_tip_txt)
        public TextView priceTipTxt;
        @BindView(R.id.channel_goods_coupon_top_price_txt)
        public TextView priceTxt;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row that needs inflating and tagging; otherwise the tag
        // holds the holder created when the row was first built.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_channel_goods_coupon_top, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This assumes every entry in the list is a ChannelCouponInfo.
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, final int position, final ChannelCouponInfo item) {

        holder.priceTxt.setText("" + item.getAmount());
        // Recycled rows may have hidden the tip for an earlier coupon, so both visibility states
        // are set here.
        if (!TextUtils.isEmpty(item.getCond_info())) {
            holder.priceTipTxt.setVisibility(View.VISIBLE);
            holder.priceTipTxt.setText("" + item.getCond_info());
        } else {
            holder.priceTipTxt.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so a recycled row opens its current coupon rather
        // than the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalreRiaHelper.getInstance().openChannelCoupon(mContext, item);
            }
        });

    }
}
