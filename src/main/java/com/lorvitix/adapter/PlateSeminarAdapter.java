/*
 * Lists seminars with a rounded thumbnail and a formatted title, and tapping the container opens
 * SeminarActivity for that seminar's id. The click listener is attached once per ViewHolder. For
 * that reason setData writes the current position into the container's tag on each bind, and the
 * listener reads it back to find the item.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.ui.activity.community.SeminarActivity;
import com.lorvitix.utils.TextFormatUtils;
import app.util2.DensityUtil;

import java.util.List;

public class PlateSeminarAdapter extends BaseListAdapter<CommunitySeminarDetailInfos> {

    /**
     * Corner radius for the thumbnail, converted from 3 dp to pixels once when the adapter is
     * built.
     */
    private int corner = DensityUtil.dp2px(3.f);

    public PlateSeminarAdapter(List<CommunitySeminarDetailInfos> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_plate_seminar, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setData(holder, position);

        return convertView;
    }

    public void setData(ViewHolder holder, int position) {
        // The tag is written before the null check, so even a row whose item is null carries its
        // current position for the click listener.
        holder.containerLayout.setTag(position);
        CommunitySeminarDetailInfos info = getItem(position);

        if (info == null) {
            return;
        }

        holder.detailTxt.setText(TextFormatUtils.format(info.getTitle()));
        ImageLoader.getInstance().displayRounded(info.getSmall_pic(), holder.iconImg, corner);
    }

    /**
     * 更新瀑布流底部显示
     * 规则：（1）count为奇数时，只有最后一项显示底部；（2）count为偶数时，最后两项显示底部
     */
    private boolean showBottomDivider(int position) {
        // Example: with 5 items only position 4 returns true; with 6 items positions 4 and 5 do;
        // with 0 items no valid position matches.
        int count = getCount();
        if (count % 2 == 1) {
            return count == position + 1;
        }

        return count == position + 1 || count == position + 2;
    }

    class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.seminar_icon_img)
        ImageView iconImg;

        @BindView(R.id.seminar_detail_txt)
        TextView detailTxt;

        @BindView(R.id.seminar_layout)
        LinearLayout containerLayout;


        public ViewHolder(View view) {
            super(view);

            // containerLayout must already be bound when super(view) returns, since it is used
            // right after; the listener is added once per holder, not once per bind.
            containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the Integer position from the latest setData call; a null item at
                    // that position makes the tap do nothing.
                    Integer tag = (Integer) view.getTag();
                    CommunitySeminarDetailInfos info = getItem(tag);
                    if (info == null) {
                        return;
                    }

                    String seminarId = info.getId();
                    SeminarActivity.start(mContext, seminarId);
                }
            });
        }
    }
}
