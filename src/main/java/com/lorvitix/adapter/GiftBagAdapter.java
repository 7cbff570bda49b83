/*
 * Fills the rows of a gift bag list, one row per GiftBagDetails.GiftBagDetailInfos item. getView
 * reuses a recycled row and its holder when it gets one. Otherwise it inflates a new row and tags
 * it with a fresh ViewHolder. setData then writes the item's picture, title, code and start~end
 * period into the holder's views. It also makes a tap on the row copy that item's code to the
 * clipboard and show a toast.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftBagDetails;
import com.lorvitix.helper.ImageLoader;
import app.util.ClipboardUtil;
import app.util.ToastUtil;

import java.util.List;

/**
 * 礼包list Adapter
 */

public class GiftBagAdapter extends BaseListAdapter<GiftBagDetails.GiftBagDetailInfos> {

    public GiftBagAdapter(Context context, List<GiftBagDetails.GiftBagDetailInfos> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is on offer. The row and its holder are then
        // built once and stored as the tag, so later reuse skips the view lookups.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.giftbag_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GiftBagDetails.GiftBagDetailInfos data = getItem(position);
        setData(holder, data);
        return convertView;
    }

    private void setData(ViewHolder holder, final GiftBagDetails.GiftBagDetailInfos data) {
        // With a null item nothing is written and no listener is set, so a reused row still shows
        // what it showed before.
        if(null != data){
            ImageLoader.getInstance().loadImage(data.getPic_url(), holder.img);
            holder.theme.setText(strNoNull(data.getTitle()));
            holder.key.setText(strNoNull(data.getCode()));
            // The two values are joined with a tilde, so start "a" and end "b" give "a~b". A null
            // part would appear as the text null through string concatenation.
            holder.time.setText(data.getStart() + "~" + data.getEnd());

            //一键复制
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's item, and every bind sets a new listener,
                    // so a reused row copies the code of the item it shows now.
                    ClipboardUtil.copy(getContext(), data.getCode());
                    ToastUtil.show(R.string.listview_item_copy_code);
                }
            });
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.icon_giftbag)
        ImageView img;
        @BindView(R.id.giftbag_theme)
        TextView theme;
        @BindView(R.id.giftbag_key)
        TextView key;
        @BindView(R.id.giftbag_time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
