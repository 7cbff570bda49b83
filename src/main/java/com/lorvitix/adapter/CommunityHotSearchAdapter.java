/*
 * Fills one keyword cell per hot-search entry, reusing recycled cells through a ViewHolder kept in
 * the view's tag.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityHotSearchInfo;

import java.util.List;

/**
 * 社区热门搜索词网格适配器
 */
public class CommunityHotSearchAdapter extends BaseListAdapter<CommunityHotSearchInfo> {

    public CommunityHotSearchAdapter(List<CommunityHotSearchInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh view is inflated and tagged; a recycled one already carries its holder, so
        // the tag and layout must stay paired.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_hot_search, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityHotSearchInfo info = getItem(position);
        // A null entry or name yields empty text, so a recycled cell never keeps the previous
        // keyword.
        holder.keywordTxt.setText(info != null ? strNoNull(info.getName()) : "");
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
