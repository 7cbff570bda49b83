/*
 * Shows a grid of share options, reusing cell views through a tagged ViewHolder and filling each
 * cell's title and logo from its ShareOption.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.ShareOption;

import java.util.List;

/**
 * 分享
 */
public class ShareAdapter extends BaseListAdapter<ShareOption> {
    public ShareAdapter(List<ShareOption> data) {
        super(data);
    }

    /**
     * A null option leaves the reused cell showing whatever it was last bound to.
     */
    private void bindData(ViewHolder holder, int position, ShareOption item) {
        if (item != null) {
            holder.titleText.setText(strNoNull(item.getTitle()));
            holder.imageView.setImageResource(item.getLogResId());
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created once for each inflated view and kept in its tag, so reused views
        // skip the view lookups.
        if (null == view) {
            view = getItemView(R.layout.share_grid_item, parent);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bindData(holder, position, getItem(position));
        return view;
    }

    public class ViewHolder extends BaseListAdapter<ShareOption>.BaseViewHolder {
        @BindView(R.id.share_grid_item_logo) public ImageView imageView;
        @BindView(R.id.share_grid_item_title) public TextView titleText;
        @BindView(R.id.new_img) public ImageView newImg;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
