/*
 * Renders LabelInfo items as label cells in a grid, reusing each cell through a ViewHolder stored
 * in the view's tag. Items with an id show their name on one of two background styles, chosen once
 * by the constructor flag. Other items show an empty cell. In both cases the label's tag is set to
 * its position.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.LabelInfo;

import java.util.List;

public class LabelViewAdapter extends BaseListAdapter<LabelInfo> {

    /**
     * Fixed at construction: true selects the white style with white text, false the other style
     * with a fixed grey text colour.
     */
    private boolean isWhiteBg = false;

    public LabelViewAdapter(Context context, List<LabelInfo> datas, boolean isWhiteBg) {
        super(context, datas);
        this.isWhiteBg = isWhiteBg;
    }

    // 创建View方法
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.label_view_grid_view_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LabelInfo info = getItem(position);
        // Items with an empty or null id only get their tag set and their text and background
        // cleared.
        if (!TextUtils.isEmpty(info.getId())) {
            // Set in both branches, so every recycled TextView's tag always matches the position
            // it currently shows.
            viewHolder.labelText.setTag(position);
            // Concatenating with an empty string shows a null name as the text "null" instead of
            // throwing.
            viewHolder.labelText.setText(info.getName() + "");
            if (isWhiteBg) {
                viewHolder.labelText.setBackgroundResource(R.drawable.custom_label_white_style);
                viewHolder.labelText.setTextColor(Color.WHITE);
            } else {
                viewHolder.labelText.setBackgroundResource(R.drawable.custom_label_back_style);
                viewHolder.labelText.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            viewHolder.labelText.setTag(position);
            viewHolder.labelText.setText("");
            // Resource id 0 removes the background drawable, so a recycled cell loses its previous
            // style.
            viewHolder.labelText.setBackgroundResource(0);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.label_view_grid_view_item_text)
        TextView labelText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
