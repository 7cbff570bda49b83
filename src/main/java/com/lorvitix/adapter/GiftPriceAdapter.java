/*
 * Shows a single-choice list of price ranges. The adapter keeps one selected index, and getView
 * marks only that row's label as selected. setCurrentItem changes the index and asks the list to
 * redraw so every visible row updates its selected state.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftPriceInfo;

import java.util.List;

public class GiftPriceAdapter extends BaseListAdapter<GiftPriceInfo> {

    /**
     * Index of the highlighted row, starting at the first item; it is not moved when the data
     * changes.
     */
    private int mCurrentPosition = 0;

    public GiftPriceAdapter(List<GiftPriceInfo> datas) {
        super(datas);
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions, including any call while the list is empty, are ignored and the
        // previous selection stays.
        if (position < 0 || position >= getCount()) {
            return;
        }
        this.mCurrentPosition = position;
        // Redraw is needed because the selected flag is applied only inside getView.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_filter_price, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GiftPriceInfo priceInfo = getItem(position);
        if (priceInfo != null) {
            holder.priceText.setText(strNoNull(priceInfo.getTitle()));
            // With mCurrentPosition 2, the row at position 2 gets setSelected(true) and every
            // other row gets false, clearing any state a recycled view carried.
            holder.priceText.setSelected(mCurrentPosition == position);
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.gift_filter_price_item_price_text)
        TextView priceText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
