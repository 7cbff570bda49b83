/*
 * Lists recipient groups as tappable titles. Each real row opens GiftFilterActivity for its
 * group's id, while rows whose id is -1 show an empty title and take no clicks. Holders are reused
 * through the view tag, and each getView call resets the title and click listener.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftGroupInfo;
import com.lorvitix.ui.activity.gift.GiftFilterActivity;

import java.util.List;

public class GiftWhoAdapter extends BaseListAdapter<GiftGroupInfo> {


    public GiftWhoAdapter(List<GiftGroupInfo> data) {
        super(data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_who, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An id of -1 marks a placeholder row. Its title is blanked, and the listener a recycled
        // view may carry is cleared.
        if (getItem(position).getId() == -1) {
            holder.titleText.setText("");
            holder.itemView.setOnClickListener(null);
        } else {
            holder.titleText.setText(strNoNull(getItem(position).getTitle()));
            // A new listener replaces any earlier one on the reused row, so a recycled view never
            // keeps a stale handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read again at click time from the captured position, so the id
                    // passed is that of whatever group sits at this position when tapped.
                    GiftGroupInfo giftGroup = getItem(position);
                    GiftFilterActivity.start(mContext, giftGroup.getId());
                }
            });
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.gift_who_item_title_text)
        TextView titleText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
