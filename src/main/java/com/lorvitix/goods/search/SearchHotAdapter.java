/*
 * Renders a list of hot search keywords for a list-style view, reusing row views through a tagged
 * ViewHolder. Each row shows the keyword text, and rows whose mark is the string "1" also show an
 * icon and use the alternate text color and background. The title view is tagged with the row
 * position, which code reading that tag can use to find the item.
 */
package com.lorvitix.goods.search;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.common.bean.SearchHotInfo;

import java.util.List;

public class SearchHotAdapter extends BaseListAdapter<SearchHotInfo> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored in the view's tag; a recycled row gets its
        // holder back from that tag, so the tag must always hold a ViewHolder.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_search_hot, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the exact string "1" picks the highlighted style; null or any other mark falls to
        // the plain style.
        if ("1".equals(getItem(position).getMark())) {
            // Both branches set the icon, color and background, because a recycled row still
            // carries the previous item's style.
            holder.img.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#e3493d"));
            holder.layout.setBackgroundResource(R.drawable.selector_btn_topsearch_hot);
        } else {
            holder.img.setVisibility(View.GONE);
            holder.title.setTextColor(Color.parseColor("#666666"));
            holder.layout.setBackgroundResource(R.drawable.selector_btn_topsearch);
        }
        // Concatenating with "" shows a null keyword as the text "null".
        holder.title.setText("" + getItem(position).getKeyword());
        // The position is stored boxed on the title so a handler holding only the title view can
        // find the item.
        holder.title.setTag(Integer.valueOf(position));
        return convertView;
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_search_hot_txt)
        public TextView title;

        @BindView(R.id.item_search_hot_img)
        public ImageView img;

        @BindView(R.id.item_search_hot_layout)
        public LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public SearchHotAdapter(@NonNull List<SearchHotInfo> object) {
        super(object);
    }
}
