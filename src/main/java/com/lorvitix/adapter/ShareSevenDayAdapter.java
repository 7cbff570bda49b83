/*
 * Fills a list or grid of share options, each row showing a title and an icon resource from its
 * ShareOption. getView inflates a row only when no recycled view is offered. It then creates a
 * ViewHolder that binds its fields through ButterKnife and keeps it in the view's tag, so later
 * reuse skips the lookups.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.ShareOption;

import java.util.List;

public class ShareSevenDayAdapter extends BaseListAdapter<ShareOption> {
    public ShareSevenDayAdapter(List<ShareOption> datas) {
        super(datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = getItemView(R.layout.item_sharesevenday, viewGroup);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        ShareOption shareOption = getItem(i);
        // A null item leaves the row's views exactly as they were.
        if (shareOption != null) {
            viewHolder.titleText.setText(strNoNull(shareOption.getTitle()));
            viewHolder.imageView.setImageResource(shareOption.getLogResId());
        }
        return view;
    }

    public class ViewHolder {

        @BindView(R.id.share_grid_item_logo)
        public ImageView imageView;
        @BindView(R.id.share_grid_item_title)
        public TextView titleText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
