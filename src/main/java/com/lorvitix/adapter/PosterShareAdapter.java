/*
 * Fills a list of share options, each showing a title and a logo, and reuses row views through a
 * ViewHolder kept in the view's tag.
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

public class PosterShareAdapter extends BaseListAdapter<ShareOption> {
    public PosterShareAdapter(List<ShareOption> data) {
        super(data);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in its tag is reused.
        if (null == view) {
            view = getItemView(R.layout.item_poster_share, viewGroup);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bindData(holder, position, getItem(position));
        return view;
    }

    private void bindData(ViewHolder holder, int position, ShareOption option) {
        // A null option leaves a recycled row showing its previous title and logo.
        if (null != option) {
            holder.titleText.setText(strNoNull(option.getTitle()));
            holder.imageView.setImageResource(option.getLogResId());
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.share_grid_item_logo)
        public ImageView imageView;
        @BindView(R.id.share_grid_item_title)
        public TextView titleText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
