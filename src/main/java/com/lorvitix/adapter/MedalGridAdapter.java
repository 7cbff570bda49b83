/*
 * Shows medals as grid cells with icon and title only, and tapping a cell opens a MedalDialog for
 * its HonorBean. A ViewHolder is created and stored in the tag when medal_grid_item is inflated,
 * then fetched from the tag and rebound whenever the cell is reused.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.dialog.MedalDialog;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

public class MedalGridAdapter extends BaseListAdapter<HonorBean> {

    public MedalGridAdapter(List<HonorBean> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.medal_grid_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No null check: every entry in the list must be a HonorBean.
        final HonorBean honor = getItem(position);
        holder.titleText.setText(strNoNull(honor.getTitle()));
        ImageLoader.getInstance().display(honor.getIcon(), holder.logImg);
        // Reset on every call so a reused cell opens the medal it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MedalDialog(mContext).show(honor);
            }
        });

        return convertView;
    }

    class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.medal_grid_item_img)
        ImageView logImg;

        @BindView(R.id.medal_grid_item_title_text)
        TextView titleText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
