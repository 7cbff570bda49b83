/*
 * Puts one plain keyword string in each grid cell, reusing cells through a ViewHolder kept in the
 * view's tag.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;

import java.util.List;

/**
 * 热门搜索词网格适配器
 */
public class HotSearchAdapter extends BaseListAdapter<String> {

    public HotSearchAdapter(List<String> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and tag only when no recycled view is offered.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_hot_search, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty keyword becomes empty text, clearing whatever a recycled cell showed.
        holder.keywordTxt.setText(strNoNull(getItem(position)));
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        TextView keywordTxt;

        public ViewHolder(View view) {
            super(view);
            keywordTxt = (TextView) view.findViewById(R.id.hot_search_txt);
        }
    }
}
