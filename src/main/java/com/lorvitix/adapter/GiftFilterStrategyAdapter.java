/*
 * Shows each gift-strategy title in a recycled row and, per bind, attaches a click that opens the
 * strategy web page built from that item's id.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftStrategyInfo;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.gift.GiftStrategyWebActivity;

import java.util.List;

/**
 * 送礼攻略列表：一行一个攻略标题，点击打开攻略页
 */
public class GiftFilterStrategyAdapter extends BaseListAdapter<GiftStrategyInfo> {

    public GiftFilterStrategyAdapter(List<GiftStrategyInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only fresh views are inflated; recycled ones reuse the holder from their tag.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_filter_strategy, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GiftStrategyInfo info = getItem(position);
        if (info != null) {
            holder.titleTxt.setText(strNoNull(info.getTitle()));
            // The listener is replaced on every bind and captures this item, so a recycled row
            // opens the strategy it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw title is passed as the page title, and the URL comes from UrlConfig
                    // for this item's id.
                    GiftStrategyWebActivity.start(getContext(), info.getTitle(), UrlConfig.getInstance().getGiftStrategyUrl(info.getId()));
                }
            });
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        TextView titleTxt;

        public ViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.gift_filter_strategy_title_txt);
        }
    }
}
