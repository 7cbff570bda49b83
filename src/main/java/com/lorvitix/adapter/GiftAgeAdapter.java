/*
 * Shows age filter options as a list of titles, with at most one row marked selected: the one at
 * mCurrentPosition. Callers move the selection with setCurrentItem. That call redraws the list, so
 * getView sets each row's selected state from the stored position.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftAgeInfo;

import java.util.List;

/**
 * 礼品年龄筛选适配器
 */
public class GiftAgeAdapter extends BaseListAdapter<GiftAgeInfo> {

    /**
     * Defaults to 0, so the first option is selected until setCurrentItem is called.
     */
    private int mCurrentPosition = 0;

    public GiftAgeAdapter(List<GiftAgeInfo> list) {
        super(list);
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions, such as -1 or getCount(), are ignored without a redraw, so the
        // old selection stays.
        if (position >= 0 && position < getCount()) {
            mCurrentPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_filter_age, parent);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GiftAgeInfo giftAgeInfo = getItem(position);
        if (giftAgeInfo != null) {
            holder.ageText.setText(strNoNull(giftAgeInfo.getTitle()));
            // The selected flag is set on every bind, true or false, so a recycled view that was
            // selected before is cleared when reused for another row.
            holder.ageText.setSelected(mCurrentPosition == position);
        }

        return convertView;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.gift_filter_age_item_age_text)
        TextView ageText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
