/*
 * Writes each string of the list into a single text row, reusing rows through a ViewHolder kept in
 * the view's tag.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;

import java.util.List;

/**
 * 一行一个字符串的列表适配器（搜索历史、联想词）
 */
public class SimpleStringAdapter extends BaseListAdapter<String> {

    public SimpleStringAdapter(List<String> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and tag only when no recycled view is offered.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_simple_string, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null or empty strings become empty text, so a recycled row never shows the old value.
        holder.textTxt.setText(strNoNull(getItem(position)));
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        TextView textTxt;

        public ViewHolder(View view) {
            super(view);
            textTxt = (TextView) view.findViewById(R.id.simple_string_txt);
        }
    }
}
