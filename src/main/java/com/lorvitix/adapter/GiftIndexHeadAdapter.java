/*
 * Shows gift index roles as list cells with an icon and a title, and reuses cell views through a
 * holder kept in each view's tag. The last position acts as a more entry: it shows a fixed
 * drawable and opens GiftForWhoActivity when tapped. Every other cell loads its picture from the
 * role's URL and, when tapped, opens GiftFilterActivity with the role's group id.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftIndexRole;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.ui.activity.gift.GiftFilterActivity;
import com.lorvitix.ui.activity.gift.GiftForWhoActivity;
import app.util.LogUtils;

import java.util.List;

public class GiftIndexHeadAdapter extends BaseListAdapter<GiftIndexRole> {

    public GiftIndexHeadAdapter(Context context, List<GiftIndexRole> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and tagged with its holder only when no recycled view is passed
        // in.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_index_head, parent);
            holder = new ViewHolder(convertView);
            // 标记一下holder
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GiftIndexRole item = getItem(position);

        setData(holder, position, item);

        return convertView;
    }

    private void setData(ViewHolder holder, final int position, final GiftIndexRole item) {
        // With five roles, position 4 gets the more icon, although its title still comes from that
        // role's index_title.
        if (position == getCount() - 1) {
            holder.logoImg.setImageResource(R.drawable.gift_more_menu);
        } else {
            ImageLoader.getInstance().display(item.getPic_url(), holder.logoImg);

        }
        holder.titleText.setText(strNoNull(item.getIndex_title()));
        // A fresh listener is set on every bind, so a recycled cell acts on its current position
        // and item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == getCount() - 1){
                    GiftForWhoActivity.start(mContext);
                    return ;
                }
                // If goid is not an integer, for example null or 12a, the parse failure is only
                // logged and the filter opens with group id 0.
                int groupId = 0;
                try {
                     groupId = Integer.parseInt(item.getGoid());
                }catch (Exception e){
                    LogUtils.d(TAG,"groupId类型转化错误");
                }
                GiftFilterActivity.start(mContext, groupId);
            }
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.gift_index_head_item_logo_img)
        ImageView logoImg;// title logo
        @BindView(R.id.gift_index_head_item_title_text)
        TextView titleText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
