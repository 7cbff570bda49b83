/*
 * Recycles grid cells through a ViewHolder stored in each view's tag and writes the emoji text of
 * the item at that position.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.emoji.Emojicon;

import java.util.List;

/**
 * 表情网格适配器：一格一个表情
 */
public class EmojiGridAdapter extends BaseListAdapter<Emojicon> {

    public EmojiGridAdapter(List<Emojicon> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated and tagged only when none is recycled; otherwise the holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_emoji_grid, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Emojicon emojicon = getItem(position);
        // A null item or null emoji text clears the cell instead of leaving a recycled emoji.
        holder.emojiTxt.setText(emojicon != null ? strNoNull(emojicon.getEmoji()) : "");
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        TextView emojiTxt;

        public ViewHolder(View view) {
            super(view);
            emojiTxt = (TextView) view.findViewById(R.id.emoji_grid_txt);
        }
    }
}
