/*
 * Shows title strings as tabs, each half the screen wide, and highlights one selected position.
 * getView reuses rows through a ViewHolder kept in the row's tag, and setData colours every title
 * and shows the bottom view only on the selected row. notifyDataSetChanged(int) stores the new
 * selection before asking the list to redraw.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import app.util2.DeviceUtil;

import java.util.List;

public class CommunityMessageHListViewAdapter extends BaseListAdapter<String> {

    private int width;
    private int wordWidth;
    /**
     * Selected position; it starts at 0, so the first tab is highlighted until
     * notifyDataSetChanged(int) changes it.
     */
    private int index;

    public CommunityMessageHListViewAdapter(Context context, List<String> datas) {
        super(context, datas);
        width = DeviceUtil.getScreenWidth() / 2;
        // Pixel width allotted to each title character, 14 dp converted for the device's density.
        wordWidth = DeviceUtil.dip2px(context, 14.0F);
        index = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_communitymessagehlistview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(getItem(position), holder, position);
        return convertView;
    }

    private void setData(String title, ViewHolder holder, int position) {
        holder.titleTxt.setText(title);
        if (index == position) {
            holder.titleTxt.setTextColor(Color.parseColor("#e3493d"));
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.titleTxt.setTextColor(Color.parseColor("#999999"));
            holder.bottomView.setVisibility(View.INVISIBLE);
        }
        // The bottom view grows with the title: a 4-character title gets 4 × wordWidth, e.g. 56 px
        // where 14 dp equals 14 px.
        holder.bottomView.getLayoutParams().width = title.length() * wordWidth;
    }

    public void notifyDataSetChanged(int index) {
        this.index = index;
        super.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.container_layout)
        RelativeLayout containerLayout;
        @BindView(R.id.title_txt)
        TextView titleTxt;
        @BindView(R.id.bottom_view)
        View bottomView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Only newly inflated rows set this width; recycled rows already carry it.
            containerLayout.getLayoutParams().width = width;
        }
    }
}
