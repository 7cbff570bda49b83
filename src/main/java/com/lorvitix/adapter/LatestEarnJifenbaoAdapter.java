/*
 * Shows each latest points-earning record as title, amount and time, reusing the points-detail row
 * layout and its view ids, so both lists change together when that layout does.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.LatestEarnJifenbaoDetails.LatestEarnJifenbaoDetail.LatestEarnJifenbaoDetailInfos;

import java.util.List;

/**
 * 最新赚取集分宝记录列表
 */
public class LatestEarnJifenbaoAdapter extends BaseListAdapter<LatestEarnJifenbaoDetailInfos> {

    public LatestEarnJifenbaoAdapter(Context context, List<LatestEarnJifenbaoDetailInfos> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and tag only when no recycled view is given; otherwise the holder comes from the
        // tag.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_jifen_detail, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LatestEarnJifenbaoDetailInfos info = getItem(position);
        if (info != null) {
            // strNoNull turns null or empty fields into empty text.
            holder.titleTxt.setText(strNoNull(info.getTitle()));
            holder.jfbTxt.setText(strNoNull(info.getJfb()));
            holder.timeTxt.setText(strNoNull(info.getTime()));
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        TextView titleTxt;
        TextView jfbTxt;
        TextView timeTxt;

        public ViewHolder(View view) {
            super(view);
            // The ids here must match those in item_jifen_detail, the same ones JiFenDetailAdapter
            // uses.
            titleTxt = (TextView) view.findViewById(R.id.jifen_detail_title_txt);
            jfbTxt = (TextView) view.findViewById(R.id.jifen_detail_jfb_txt);
            timeTxt = (TextView) view.findViewById(R.id.jifen_detail_time_txt);
        }
    }
}
