/*
 * Shows a single-choice list of scenes with one highlighted row. getView writes each item's title
 * and marks the row selected when its position equals the stored index. setCurrentItem moves that
 * index and triggers a redraw, so the highlight follows the latest valid call.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftScenesInfo;

import java.util.List;

public class GiftScenesAdapter extends BaseListAdapter<GiftScenesInfo> {

    /**
     * Index of the highlighted scene, starting at 0 and changed only by setCurrentItem.
     */
    private int mCurrentPosition = 0;

    public GiftScenesAdapter(List<GiftScenesInfo> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_filter_scenes, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GiftScenesInfo scenesInfo = getItem(position);
        // The item is dereferenced without a null check, so the list must hold no null entries or
        // getTitle throws NullPointerException.
        holder.sceneText.setText(strNoNull(scenesInfo.getTitle()));
        // Every row sets its selected flag explicitly, so a recycled view cannot keep an old
        // highlight.
        holder.sceneText.setSelected(mCurrentPosition == position);
        return convertView;
    }

    public void setCurrentItem(int position) {
        // Positions outside 0 to getCount() - 1 are dropped and leave the highlight where it was.
        if (position < 0 || position >= getCount()) {
            return;
        }
        this.mCurrentPosition = position;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.gift_filter_scenes_item_scene_text)
        TextView sceneText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
