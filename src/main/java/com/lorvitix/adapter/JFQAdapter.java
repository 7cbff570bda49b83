/*
 * List adapter for offer wall entries. Each row shows the entry's logo from a drawable resource
 * id, plus a recommend badge. Rows reuse a ViewHolder kept in the view's tag, and setData fills it
 * for the current position.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.OfferWallControlInfos;

import java.util.List;

public class JFQAdapter extends BaseListAdapter<OfferWallControlInfos.OfferWallControl> {
    public JFQAdapter(Context context, List<OfferWallControlInfos.OfferWallControl> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.download_app_item_layout, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder viewHolder, int position, OfferWallControlInfos.OfferWallControl info) {
        if (info != null) {
            viewHolder.logoImg.setImageResource(info.getResId());
            // Only positions 0 to 2 show the recommend badge; position 3 and later hide it. Both
            // branches set visibility because a reused row may still show the badge from an
            // earlier position.
            if (position < 3) {
                viewHolder.recommendImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.recommendImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Its constructor only passes the row view on to the base adapter's holder.
     */
    class ViewHolder extends BaseListAdapter<OfferWallControlInfos.OfferWallControl>.BaseViewHolder {
        @BindView(R.id.download_app_item_logo_img)
        ImageView logoImg;
        @BindView(R.id.download_app_item_recommend)
        ImageView recommendImg;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
