/*
 * Shows a list in which each row holds up to two commodity cards side by side. Every list item is
 * a GiftCommodityInfo array: index 0 fills the left card and index 1 the right. getView inflates a
 * row and stores its holder in the view tag only when no recycled view is given. Later calls read
 * the holder back from the tag and refill the same card views.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.widget.gift.GiftCommodityView;

import java.util.List;

public class GiftFilterCommodityAdapter extends BaseListAdapter<GiftCommodityInfo[]> {

    public GiftFilterCommodityAdapter(List<GiftCommodityInfo[]> datas) {
        super(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and tagged with its holder, while a recycled row brings the
        // holder it was tagged with earlier.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_filter_commodity, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GiftCommodityInfo[] commodityInfos = getItem(position);
        // With a null item neither card is touched, so a recycled row keeps the cards it showed
        // before.
        if (commodityInfos != null) {
            // Each array needs at least two slots, since indexes 0 and 1 are read directly; a
            // one-element array throws ArrayIndexOutOfBoundsException at index 1.
            final GiftCommodityInfo leftInfo = commodityInfos[0];
            if (leftInfo != null) {
                holder.leftView.setGiftCommodity(leftInfo);
                holder.leftView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout, and
                // resets visibility that a recycled row may carry.
                holder.leftView.setVisibility(View.INVISIBLE);
            }
            final GiftCommodityInfo rightInfo = commodityInfos[1];
            if (rightInfo != null) {
                holder.rightView.setGiftCommodity(rightInfo);
                holder.rightView.setVisibility(View.VISIBLE);
            } else {
                holder.rightView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.gift_filter_commodity_item_left_view)
        GiftCommodityView leftView;

        @BindView(R.id.gift_filter_commodity_item_right_view)
        GiftCommodityView rightView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
