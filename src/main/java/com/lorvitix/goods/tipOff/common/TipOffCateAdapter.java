/*
 * Lists TipOffCateInfo categories for a grid and renders each name as a chip whose look follows
 * the item's selected flag. Rows are recycled through the view tag, so getView restyles every
 * property in both branches.
 */
package com.lorvitix.goods.tipOff.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.common.bean.TipOffCateInfo;

import java.util.List;

/**
 * <p>描述：爆料分类adapter</p>
 */

public class TipOffCateAdapter extends BaseListAdapter<TipOffCateInfo> {

    public TipOffCateAdapter(List<TipOffCateInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to recycle, and its ViewHolder is stored
        // in the tag for reuse.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_tip_off_cate, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TipOffCateInfo item = getItem(position);
        holder.titleTxt.setText(item.getName());
        // Both branches set the color, weight and background, so a recycled row never keeps the
        // other state's style.
        if (item.isSelected()) {
            holder.titleTxt.setTextColor(Color.parseColor("#ffffff"));
            holder.titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.titleTxt.setBackgroundResource(R.drawable.shape_tip_off_cate_selected);
        } else {
            holder.titleTxt.setTextColor(Color.parseColor("#666666"));
            holder.titleTxt.setBackgroundResource(R.drawable.shape_tip_off_cate_normal);
            holder.titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return convertView;
    }

    /**
     * The class is inner, not static, so each holder refers to its adapter; the generated binding
     * class in this package assigns titleTxt.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tip_off_cate_txt)
        public TextView titleTxt;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
