/*
 * List adapter for the first-level category column. Rows reuse a ViewHolder stored in the row's
 * tag and show an image and a title. The row whose displayed title equals curSelectedTitle is
 * drawn highlighted. update changes the selected title, and setHasAll turns on a fixed 全部 entry at
 * position 0; both redraw the list.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

public class CategoryListAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos> {
    /**
     * Selection is tracked by title text, not by position or id, so two rows with the same title
     * would both highlight.
     */
    private String curSelectedTitle;
    /**
     * When true, position 0 shows the built-in icon and the 全部 label instead of data.
     */
    private boolean hasAll = false;

    public CategoryListAdapter(Context context, List<IndexTypeDetails.IndexTypeDetailInfos> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.detail_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == 0 && hasAll) {
            holder.mImageView.setImageResource(R.drawable.icon_category_all);
            holder.titleTxt.setText("全部");
        } else if (position < getCount()) {
            IndexTypeDetails.IndexTypeDetailInfos item = getItem(position);
            if (item != null) {
                ImageLoader.getInstance().displayImage(item.getApp_picurl(), holder.mImageView);
                holder.titleTxt.setText(strNoNull(item.getTitle()));
            }
        }

        // The comparison uses the text just set, so the 全部 row highlights when curSelectedTitle is
        // 全部. A null curSelectedTitle matches no row.
        if (holder.titleTxt.getText().equals(curSelectedTitle)) {
            holder.titleTxt.setTextColor(Color.parseColor("#E3493d"));
            holder.layout.setBackgroundColor(Color.parseColor("#f0f0f0"));
            // The selected row gets red text, a grey background and a hidden divider. Other rows
            // get grey text, a white background and a visible divider. Both branches set every
            // property because a recycled row may carry the other state.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.titleTxt.setTextColor(Color.parseColor("#666666"));
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
        notifyDataSetChanged();
    }

    public void update(String curSelectedTitle) {
        this.curSelectedTitle = curSelectedTitle;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, bound once by ButterKnife so that reused rows skip the lookups.
     */
    class ViewHolder {
        @BindView(R.id.detail_img)
        ImageView mImageView;
        @BindView(R.id.detail_tv)
        TextView titleTxt;
        @BindView(R.id.detail_linear)
        LinearLayout layout;
        @BindView(R.id.detail_divider)
        View divider;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
