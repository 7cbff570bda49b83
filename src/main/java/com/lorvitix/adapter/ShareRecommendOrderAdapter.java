/*
 * Shows one row of sort options and highlights the chosen one. selectedPosition is the shared
 * state: the holder's onClick reads the position from the item view's tag and passes it to
 * setSelectedPosition, which stores it and rebinds the list. onBindViewHolder then compares each
 * position with it to pick the arrow image and the text color. Each holder's width is set when it
 * is created, so the options split the screen width evenly.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ShareRecommendSortInfo;

import java.util.List;

public class ShareRecommendOrderAdapter extends RecyclerAdapter<ShareRecommendSortInfo, ShareRecommendOrderAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first option looks selected before any tap.
     */
    public int selectedPosition = 0;// 选中的位置

    public ShareRecommendOrderAdapter(Context context, List<ShareRecommendSortInfo> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShareRecommendSortInfo shareCommodity = getItem(position);
        if (shareCommodity != null) {
            // Set on every bind so the tag follows the holder's current position.
            holder.itemView.setTag(position);
            shareCommodity.getId();
            String name = shareCommodity.getName();

            if (!TextUtils.isEmpty(name)) {
                holder.nameText.setText(name);
                // Only these three names get an arrow; any other name hides it, so a recycled row
                // never keeps an arrow from an earlier item.
                if (name.equals("佣金") || name.equals("分享数") || name.equals("收藏数")) {
                    holder.arrow.setVisibility(View.VISIBLE);
                    if (position == selectedPosition) {
                        holder.arrow.setImageResource(R.drawable.icon_share_recommend_order_desc_pressed);
                    } else {
                        holder.arrow.setImageResource(R.drawable.icon_share_recommend_order_desc_normal);
                    }
                } else {
                    holder.arrow.setVisibility(View.GONE);
                }
            } else {
                // An empty name still clears the text and hides the arrow, because the holder may
                // have been showing another position.
                holder.nameText.setText("");
                holder.arrow.setVisibility(View.GONE);
            }

            if (position == selectedPosition) {
                holder.nameText.setTextColor(Color.parseColor("#e3493d"));
            } else {
                holder.nameText.setTextColor(Color.parseColor("#444444"));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getItemView(R.layout.item_share_recommend_order, parent);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseHolder {

        @BindView(R.id.order_item_title)
        public TextView nameText;
        @BindView(R.id.order_item_img)
        public ImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Example: if the screen is 1080 px wide and dp2px(30) gives 90 px, 4 items give (1080
            // - 90) / 4 = 247 px; integer division drops the remainder.
            layoutParams.width = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(30.0F)) / getItemCount();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // View 的 tag 是条目的位置
            Integer position = (Integer) v.getTag();
            // 设置选中状态
            setSelectedPosition(position);
            // 排序条件替换
            String tempStr = "" + getItem(position).getId();
            if (!TextUtils.isEmpty(tempStr)) {
                if (tempStr.equals("coupon")) {
                } else {
                }
            }
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is rebound because both the old and the new selection change their look.
        notifyDataSetChanged();
    }
}
