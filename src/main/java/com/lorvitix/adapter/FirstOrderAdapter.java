/*
 * Draws a row of equal-width sort tabs, one of them selected. The selected tab gets the selected
 * color, larger text and a visible underline. A tab whose sort id is coupon shows an image instead
 * of text unless the coupon tab is selected, and after playCouponAnim it plays a frame animation
 * once. The price tab shows a sort arrow only while selected. The first tab shows an arrow from
 * its filter flag and a label set by a stored preference. A tap selects a tab and redraws every
 * tab.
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
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

public class FirstOrderAdapter extends RecyclerAdapter<AllSortDetails.AllSortDetailInfos, FirstOrderAdapter.ViewHolder> {
    /**
     * Must stay a valid index, because binding the coupon tab reads the item at this position.
     */
    public int selectedPosition = 0;
    /**
     * Set by playCouponAnim and cleared by the coupon bind that starts the animation, so each
     * request plays it once.
     */
    public boolean pendingCouponAnim = false;
    public FirstOrderAdapter(Context context, List<AllSortDetails.AllSortDetailInfos> mData) {
        super(context, mData);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AllSortDetails.AllSortDetailInfos mItem = getItem(position);
        if (null != mItem) {
            // onClick reads this tag to learn which position was tapped.
            holder.itemView.setTag(position);
            String sort_id = mItem.getSort_id();
            if (!TextUtils.isEmpty(sort_id) && sort_id.equals("coupon")) {
                // The event is recorded on every bind of the coupon tab, so redraws are counted
                // too.
                StatisticsHelper.getInstance().recordEvent(getContext(), "scre_youhq");
                //已经选中时，只显示文字
                if ("coupon".equals(getItem(selectedPosition).getSort_id())) {
                    holder.couponImg.setVisibility(View.GONE);
                    holder.txtName.setVisibility(View.VISIBLE);
                } else {
                    holder.txtName.setVisibility(View.GONE);
                    holder.couponImg.setVisibility(View.VISIBLE);
                    holder.couponImg.setBackgroundResource(R.drawable.frame_coupon_4);
                    //有待播放的动画时，展示动画
                    if(pendingCouponAnim){
                        pendingCouponAnim = false;
                        holder.couponImg.setBackgroundResource(R.drawable.frame_coupon);
                        ((AnimationDrawable) holder.couponImg.getBackground()).start();
                    }
                }
            }else{
                holder.couponImg.setVisibility(View.GONE);
                holder.txtName.setVisibility(View.VISIBLE);
            }
            String sort_name = mItem.getSort_name();
            if (!TextUtils.isEmpty(sort_name)) {
                holder.txtName.setText(sort_name);
                // The arrow shows for a tab named for price or with sort id promotion_price, and
                // only while that tab is selected. A sort of desc picks the descending icon; any
                // other value picks ascending.
                if (sort_name.equals("价格") || "promotion_price".equals(sort_id)) {
                    // 选中
                    if (position == selectedPosition) {
                        holder.imgIcon.setVisibility(View.VISIBLE);
                        if ("desc".equals(mItem.getSort())) {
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
            // Selected text is 17 sp with a visible line; unselected text is 15 sp with the line
            // INVISIBLE, so it keeps its space.
            if (position == selectedPosition) {
                holder.txtName.setTextColor(Color.parseColor("#FF5346"));
                holder.line.setVisibility(View.VISIBLE);
                holder.txtName.setTextSize(17);
            } else {
                holder.txtName.setTextColor(Color.parseColor("#333333"));
                holder.line.setVisibility(View.INVISIBLE);
                holder.txtName.setTextSize(15);
            }
            if (position == 0) {
                holder.selectedImg.setVisibility(View.VISIBLE);
                if (position == selectedPosition) {
                    // The selected first tab shows the open arrow when filter_open is 1 and the
                    // closed arrow otherwise; when unselected it shows the unselected closed
                    // arrow.
                    if (mItem.getFilter_open() == 1) {
                        holder.selectedImg.setImageResource(R.mipmap.icon_first_index_arrow_selected_open);
                    } else {
                        holder.selectedImg.setImageResource(R.mipmap.icon_first_index_arrow_selected_close);
                    }

                } else {
                    holder.selectedImg.setImageResource(R.mipmap.icon_first_index_arrow_unselected_close);
                }

                // This overwrites the sort name set above. The preference defaults to 1, so a
                // missing value gives the second label, and 0 gives the first.
                if (PreferenceStore.getInt("control_index_mix", 1) == 0) {
                    holder.txtName.setText("淘宝");
                } else {
                    holder.txtName.setText("推荐");
                }
            } else {
                holder.selectedImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getItemView(R.layout.item_first, parent));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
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
        @BindView(R.id.order_listview_selected_img)
        public ImageView selectedImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Tab width is screen width divided by item count when the holder is created; for
            // example, a 1080 px screen with 4 tabs gives 270 px each.
            layoutParams.width = CommonUtil.getScreenWidth() / getItemCount();
        }

        @Override
        public void onClick(View v) {
            // The tapped position comes from the tag set in onBindViewHolder, then becomes the
            // selection.
            super.onClick(v);
            Integer position = (Integer) v.getTag();
            setSelectedPosition(position);
            getItem(position).getSort_id();
        }
    }

    /**
     * The flag is consumed only when the coupon tab is bound while unselected; if the coupon tab
     * is selected, the flag waits for a later bind.
     */
    public void playCouponAnim(){
        pendingCouponAnim = true;
        notifyDataSetChanged();
    }
}
