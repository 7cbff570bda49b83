/*
 * Fills a two-column grid of seminars, each cell showing a title and a rounded-corner thumbnail,
 * and opens the seminar screen when a cell is tapped. getView recycles cells through a ViewHolder
 * stored as the cell's tag, and setData binds the item at that position. showDivider then chooses
 * the dividers from the cell's column and whether it sits in the last row. The position is stored
 * as the container's tag, so the single click listener set in the holder's constructor finds the
 * current item on each tap.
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

public class SeminarAdapter extends BaseListAdapter<CommunitySeminarDetailInfos> {
    /**
     * Thumbnail corner radius in pixels, converted once per adapter from 3 dp.
     */
    private int corner = DensityUtil.dp2px(3.0F);

    public SeminarAdapter(List<CommunitySeminarDetailInfos> seminarList) {
        super(seminarList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_seminar, parent);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData(viewHolder, position);

        return convertView;
    }

    public void setData(ViewHolder viewHolder, int position) {
        // The tag is set before the null check, so a recycled cell never keeps an older position
        // for its click handler.
        viewHolder.containerLayout.setTag(position);

        CommunitySeminarDetailInfos seminarInfos = getItem(position);
        if (seminarInfos == null) {
            return;
        }

        viewHolder.detailTxt.setText(TextFormatUtils.formatText(seminarInfos.getTitle()));
        ImageLoader.getInstance().display(seminarInfos.getSmall_pic(), viewHolder.iconImg, corner);

        showDivider(viewHolder, position);
    }

    private void showDivider(ViewHolder viewHolder, int position) {
        // Odd positions are the right column: no center divider, plus a bottom-right divider
        // unless in the last row. Even positions are the left column: a center divider, plus a
        // bottom-left divider unless in the last row.
        if (position % 2 == 1) {
            viewHolder.centerDivider.setVisibility(View.GONE);

            if (showBottomDivider(position)) {
                viewHolder.bottomRightDivider.setVisibility(View.GONE);
                viewHolder.bottomLeftDivider.setVisibility(View.GONE);
            } else {
                viewHolder.bottomRightDivider.setVisibility(View.VISIBLE);
                viewHolder.bottomLeftDivider.setVisibility(View.GONE);
            }
        } else {
            viewHolder.centerDivider.setVisibility(View.VISIBLE);

            if (showBottomDivider(position)) {
                viewHolder.bottomRightDivider.setVisibility(View.GONE);
                viewHolder.bottomLeftDivider.setVisibility(View.GONE);
            } else {
                viewHolder.bottomRightDivider.setVisibility(View.GONE);
                viewHolder.bottomLeftDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    // True when the position lies in the last row of the two-column list
    private boolean showBottomDivider(int position) {
        int count = getCount();
        // With 5 items only position 4 counts as the last row; with 6 items both positions 4 and 5
        // do.
        if (count % 2 == 1) {
            if (count == position + 1) {
                return true;
            }
        } else {
            if (count == position + 1 || count == position + 2) {
                return true;
            }
        }

        return false;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.seminar_detail_txt)
        TextView detailTxt;
        @BindView(R.id.seminar_icon_img)
        ImageView iconImg;
        @BindView(R.id.seminar_layout)
        LinearLayout containerLayout;
        @BindView(R.id.center_divider)
        View centerDivider;
        @BindView(R.id.bottom_left_divider)
        View bottomLeftDivider;
        @BindView(R.id.bottom_right_divider)
        View bottomRightDivider;

        public ViewHolder(View itemView) {
            super(itemView);

            containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position tag set in setData, so the lookup follows whatever item
                    // the recycled cell currently shows.
                    int position = (int) v.getTag();
                    CommunitySeminarDetailInfos seminarInfos = getItem(position);
                    if (seminarInfos == null) {
                        return;
                    }

                    String id = seminarInfos.getId();
                    SeminarActivity.start(mContext, id);
                }
            });
        }
    }
}
