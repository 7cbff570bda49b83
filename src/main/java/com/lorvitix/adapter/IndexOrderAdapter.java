/*
 * Draws a horizontal row of sort options in a RecyclerView, giving each item an equal share of the
 * screen width. selectedIndex sets the look of every item: the selected one gets red, larger text
 * and an underline, and a price option shows an ascending or descending arrow only while selected.
 * The coupon option shows an image in place of its text unless the coupon option itself is
 * selected. playCouponAnimation arms a one-shot frame animation that the next bind of that option
 * uses up.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

public class IndexOrderAdapter extends RecyclerAdapter<AllSortDetails.AllSortDetailInfos, IndexOrderAdapter.ViewHolder> {
    /**
     * Assigning it directly skips the refresh; setSelectedIndex stores the value and redraws.
     */
    public int selectedIndex = 0;// 当前选中的排序项位置，从0开始

    public boolean animateCoupon = false;

    public IndexOrderAdapter(Context context, List<AllSortDetails.AllSortDetailInfos> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getItemView(R.layout.item_index_order, parent);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AllSortDetails.AllSortDetailInfos item = getItem(position);
        if (item != null) {
            // The position is stored as the tag so that the holder's onClick can find which item
            // was tapped.
            holder.itemView.setTag(position);
            final String sort_id = item.getSort_id();

            if (!TextUtils.isEmpty(sort_id) && sort_id.equals("coupon")) {
                // A statistics event is sent every time the coupon item is bound, not only once.
                StatisticsHelper.getInstance().onEvent(getContext(), "scre_youhq");


                // getItem(selectedIndex) is dereferenced here, so selectedIndex must be a valid
                // position whenever a coupon item is bound.
                if ("coupon".equals(getItem(selectedIndex).getSort_id())) {
                    holder.couponImg.setVisibility(View.GONE);
                    holder.txtName.setVisibility(View.VISIBLE);
                } else {
                    holder.txtName.setVisibility(View.GONE);
                    holder.couponImg.setVisibility(View.VISIBLE);
                    holder.couponImg.setBackgroundResource(R.drawable.frame_coupon_4);
                    if (animateCoupon) {
                        // The flag is cleared before the animation starts, so it plays on one bind
                        // only; later binds show the static frame.
                        animateCoupon = false;
                        holder.couponImg.setBackgroundResource(R.drawable.frame_coupon);
                        AnimationDrawable drawable = (AnimationDrawable) holder.couponImg.getBackground();
                        drawable.start();
                    }
                }
            } else {
                holder.couponImg.setVisibility(View.GONE);
                holder.txtName.setVisibility(View.VISIBLE);
            }
            final String sort_name = item.getSort_name();
            if (!TextUtils.isEmpty(sort_name)) {
                holder.txtName.setText(sort_name);
                //如果是价格排序项  显示升降序箭头
                if (sort_name.equals("价格") || "promotion_price".equals(sort_id)) {
                    if (position == selectedIndex) {
                        holder.imgIcon.setVisibility(View.VISIBLE);
                        if ("desc".equals(item.getSort())) {
                            holder.imgIcon.setImageResource(R.drawable.icon_desc);
                        } else {
                            holder.imgIcon.setImageResource(R.drawable.icon_asc);
                        }
                    } else {
                        holder.imgIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.imgIcon.setVisibility(View.GONE);
                }
            }
            if (position == selectedIndex) {
                holder.txtName.setTextColor(Color.parseColor("#FF5346"));
                holder.line.setVisibility(View.VISIBLE);
                holder.txtName.setTextSize(17);
            } else {
                holder.txtName.setTextColor(Color.parseColor("#333333"));
                holder.line.setVisibility(View.INVISIBLE);
                holder.txtName.setTextSize(15);
            }
        }
    }

    public class ViewHolder extends BaseHolder {

        @BindView(R.id.order_listview_txtName)
        public TextView txtName;

        @BindView(R.id.order_listview_icon)
        public ImageView imgIcon;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.order_item_coupon)
        public ImageView couponImg;

        public ViewHolder(View view) {
            super(view);
            int width = CommonUtil.getScreenWidth();
            // Example: a 1080-pixel screen with four options gives items 270 pixels wide; the
            // count is read when the holder is created.
            int itemWidth = width / getItemCount();
            itemView.getLayoutParams().width = itemWidth;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The tag set in onBindViewHolder gives the tapped position, which becomes the
            // selection and redraws the row.
            int index = (Integer) v.getTag();
            setSelectedIndex(index);
            String sort_id = getItem(index).getSort_id();
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void playCouponAnimation() {
        animateCoupon = true;
        notifyDataSetChanged();
    }

    /**
     * Forwards to setSelectedIndex, which stores the value and refreshes.
     */
    public void setSelectedPosition(int selectedIndex) {
        setSelectedIndex(selectedIndex);
    }

    /**
     * Forwards to playCouponAnimation.
     */
    public void startCouponAnimation() {
        playCouponAnimation();
    }
}
