/*
 * Lists ways to gain experience. Each row shows an action name, a description and a signed point
 * value taken from one ExperienceBean.WayExpInfo. getView reuses a recycled row and its tagged
 * ViewHolder when one is given; otherwise it inflates experience_promote_item and tags a new
 * holder onto it. The value arrives as a string and is parsed to an int before display, so its
 * sign decides both the text prefix and the text color.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.ExperienceBean;
import app.util.LogUtils;

import java.util.List;

/**
 * 用户体系:经验提升适配器
 */
public class ExperiencePromoteAdapter extends BaseListAdapter<ExperienceBean.WayExpInfo> {

    public ExperiencePromoteAdapter(List<ExperienceBean.WayExpInfo> wayExpInfoList) {
        super(wayExpInfoList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.experience_promote_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExperienceBean.WayExpInfo way = getItem(position);
        holder.descriptionText.setText(strNoNull(way.getDesc()));
        holder.nameText.setText(strNoNull(way.getAction()));
        // The value starts at 0 and stays 0 when the string is null, empty or not a number, so
        // such rows display "+0".
        int value = 0;
        try {
            String s = way.getValue();
            if (!TextUtils.isEmpty(s)) {
                // Plus signs are removed before parsing: "+5" parses to 5 and is shown again as
                // "+5", while "-3" is parsed unchanged to -3.
                value = Integer.valueOf(s.contains("+") ? s.replace("+", "") : s);
            }
        } catch (Exception e) {
            // The exception is only logged, so a bad value falls back to the 0 set above rather
            // than failing the row.
            LogUtils.e(TAG, "数据格式有误");
        }
        // Negative numbers keep their own minus sign and are drawn in green. Zero and positive
        // numbers get a "+" prefix and red text. The color is set in both branches, so a recycled
        // row never keeps the old color.
        if (value < 0) {
            holder.valueText.setText("" + value);
            holder.valueText.setTextColor(Color.parseColor("#19b520"));
        } else {
            holder.valueText.setText("+" + value);
            holder.valueText.setTextColor(Color.parseColor("#ff5346"));
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.experience_promote_item_name_text)
        TextView nameText;
        @BindView(R.id.experience_promote_item_value_text)
        TextView valueText;
        @BindView(R.id.experience_promote_item_description_text)
        TextView descriptionText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
