/*
 * Fills a grid of share options with one row view per option. getView inflates a row only when no
 * view is offered for reuse, and it keeps that row's ViewHolder in the view tag. It then writes
 * the option's title and logo into the holder.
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

public class ShareCommodityOperatorAdapter extends BaseListAdapter<ShareOption> {
    public ShareCommodityOperatorAdapter(List<ShareOption> datas) {
        super(datas);
    }

    private void bindData(ViewHolder viewHolder, int position, ShareOption shareOption) {
        // A null option leaves the reused row showing whatever it showed before.
        if (shareOption != null) {
            viewHolder.titleText.setText(strNoNull(shareOption.getTitle()));
            viewHolder.imageView.setImageResource(shareOption.getLogResId());
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = getItemView(R.layout.item_share_commodity_operator, viewGroup);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        bindData(viewHolder, i, getItem(i));
        return view;
    }

    /**
     * The annotated fields correspond to the lookups made in
     * ShareCommodityOperatorAdapter$ViewHolder_ViewBinding, which finds each id in the row.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.share_grid_item_logo)
        public ImageView imageView;

        @BindView(R.id.share_grid_item_title)
        public TextView titleText;

        @BindView(R.id.new_img)
        public ImageView newImg;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
