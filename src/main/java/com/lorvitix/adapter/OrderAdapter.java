/*
 * Shows a row of sort options that share the screen width, one of them selected. Binding draws the
 * selected option in red bold and the others in grey, and shows a direction arrow only on a
 * selected price option. It draws the coupon option as an image, animated at most once per
 * request, unless the coupon option is itself selected. The select methods store the position and
 * rebind every row.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

public class OrderAdapter extends RecyclerAdapter<AllSortDetails.AllSortDetailInfos, OrderAdapter.ViewHolder> {

    public OrderAdapter(Context context, List<AllSortDetails.AllSortDetailInfos> dataList) {
        super(context, dataList);
    }

    public int selectedPosition = 0;
    public boolean animateCoupon = false;

    /**
     * 是否显示价格排序箭头，默认显示
     */
    public boolean displayOrder = true;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final AllSortDetails.AllSortDetailInfos info = getItem(position);

        if (info == null) {
            return;
        }

        holder.itemView.setTag(position);
        String sort_id = info.getSort_id();
        // The statistics event fires on every bind of the coupon row, not once per display.
        if (!TextUtils.isEmpty(sort_id) && sort_id.equals("coupon")) {
            //优惠券筛选展现统计
            StatisticsHelper.getInstance().onEvent(getContext(), "scre_youhq");

            String last_sort_id = "";
            // Range check so that an out-of-range selection such as -1 leaves last_sort_id empty
            // and the coupon image shown.
            if (selectedPosition > -1 && selectedPosition < getItemCount()) {
                final AllSortDetails.AllSortDetailInfos lastInfo = getItem(selectedPosition);
                if (lastInfo != null) {
                    last_sort_id = lastInfo.getSort_id();
                }
            }

            if ("coupon".equals(last_sort_id)) {
                holder.couponImg.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
                holder.couponImg.setVisibility(View.VISIBLE);
                holder.couponImg.setBackgroundResource(R.drawable.frame_coupon_4);
                // One-shot: the flag is cleared before the animation starts, so only this bind
                // plays it and later rebinds show the static frame set just above.
                if (animateCoupon) {
                    animateCoupon = false;
                    holder.couponImg.setBackgroundResource(R.drawable.frame_coupon);
                    ((AnimationDrawable) holder.couponImg.getBackground()).start();
                }
            }
        } else {
            holder.couponImg.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
        }

        String sort_name = info.getSort_name();
        if (!TextUtils.isEmpty(sort_name)) {
            holder.nameText.setText(sort_name);
            //价格特殊处理
            if (sort_name.equals("价格") || "promotion_price".equals(sort_id)) {
                if (position == selectedPosition && displayOrder) {
                    holder.arrow.setVisibility(View.VISIBLE);
                    //箭头排序
                    if ("desc".equals(info.getSort())) {
                        holder.arrow.setImageResource(R.drawable.icon_desc);
                    } else {
                        holder.arrow.setImageResource(R.drawable.icon_asc);
                    }
                } else {
                    holder.arrow.setVisibility(View.GONE);
                }
            } else {
                holder.arrow.setVisibility(View.GONE);
            }
        }

        if (position == selectedPosition) {
            holder.nameText.setTextColor(Color.parseColor("#FF5346"));
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#666666"));
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getItemView(R.layout.order_listview_item, parent));
    }

    public class ViewHolder extends RecyclerAdapter.BaseHolder {

        @BindView(R.id.order_item_img)
        public ImageView arrow;

        @BindView(R.id.order_item_coupon)
        public ImageView couponImg;

        @BindView(R.id.order_item_title)
        public TextView nameText;

        public ViewHolder(View v) {
            super(v);
            // Width is computed once per holder: on a 1080 px screen where 30 dp is 90 px, five
            // items give (1080 - 90) / 5 = 198 px each.
            v.getLayoutParams().width = (CommonUtil.getScreenWidth() - DensityUtil.dip2px(30.0F)) / getItemCount();
        }
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // Rebinding every row refreshes both the old and the new selection along with the arrow
        // and coupon state.
        notifyDataSetChanged();
    }

    public void startCouponAnimation() {
        animateCoupon = true;
        notifyDataSetChanged();
    }

    /**
     * setCurrentItem, setCurrentPosition and update all just call setSelectedPosition.
     */
    public void setCurrentItem(int pos) {
        setSelectedPosition(pos);
    }

    public void setCurrentPosition(int pos) {
        setSelectedPosition(pos);
    }

    public void update(int pos) {
        setSelectedPosition(pos);
    }

    public void setDisplayOrder(boolean displayOrder) {
        // No notify here; the new value appears on the next bind, such as after
        // setSelectedPosition.
        this.displayOrder = displayOrder;
    }
}
