/*
 * Renders a horizontal row of sort options. Each item gets a fixed width and a title coloured by
 * whether it sits at the selected position. The price option also shows an up or down arrow when
 * selected, and a coupon option shows either its title or an image. Selection and the one-shot
 * coupon animation live in public fields; setSelectedPosition and startCouponAnimation change them
 * and then redraw every item with notifyDataSetChanged.
 */
package com.lorvitix.goods.search;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

/**
 * @describe 排序适配器
 */

public class SearchSortAdapter extends BaseAdapter<AllSortDetails.AllSortDetailInfos,
    BaseAdapterHolder> {

  /**
   * Index in the data list of the highlighted item; convert compares it with each item's own
   * index.
   */
  public int selectedPosition = 0;

  public int itemWidth;

  /**
   * Set by startCouponAnimation and cleared by the first convert that starts the animation, so it
   * plays once per request.
   */
  public boolean couponAnimationPending = false;

  public SearchSortAdapter(@Nullable List<AllSortDetails.AllSortDetailInfos> data) {
    super(R.layout.item_search_sort, data);
    // Splits the screen width minus 16dp among the item count plus two slots; for example, 1032 px
    // left and 3 items gives 1032 / 5 = 206 px. SearchSortView later overrides this through
    // setItemWidth.
    itemWidth = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(16.0F)) / (getItemCount() + 2);
  }

  public SearchSortAdapter(@Nullable List<AllSortDetails.AllSortDetailInfos> data, int itemWidth) {
    super(R.layout.item_search_sort, data);
    int defaultWidth = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(16.0F)) / (getItemCount() + 2);
    this.itemWidth = itemWidth;
  }

  @Override
  public void convert(BaseAdapterHolder helper, AllSortDetails.AllSortDetailInfos item) {
    if (item == null) return;
    FrameLayout mainLayout = helper.getView(R.id.item_search_sort_layout);
    mainLayout.getLayoutParams().width = itemWidth;
    // The position comes from indexOf, so it is the first index whose element equals this item.
    int position = getData().indexOf(item);
    mainLayout.setTag(position);
    String sortID = item.getSort_id();
    ImageView couponImg = helper.getView(R.id.item_search_sort_coupon_img);
    TextView titleTxt = helper.getView(R.id.item_search_sort_title_txt);
    ImageView orderImg = helper.getView(R.id.item_search_sort_order_img);
    if (!TextUtils.isEmpty(sortID) && sortID.equals("coupon")) {
      StatisticsHelper.getInstance().recordEvent(mContext, "scre_youhq");
      // The coupon option shows its title only when it is itself selected. Otherwise it shows a
      // still frame, swapped for the animated frame list when an animation is pending.
      AllSortDetails.AllSortDetailInfos currentItem = getItem(selectedPosition);
      if ("coupon".equals(currentItem.getSort_id())) {
        couponImg.setVisibility(View.GONE);
        titleTxt.setVisibility(View.VISIBLE);
      } else {
        titleTxt.setVisibility(View.GONE);
        couponImg.setVisibility(View.VISIBLE);
        couponImg.setBackgroundResource(R.drawable.frame_coupon_4);
        if (couponAnimationPending) {
          couponAnimationPending = false;
          couponImg.setBackgroundResource(R.drawable.frame_coupon);
          ((AnimationDrawable) couponImg.getBackground()).start();
        }
      }
    } else {
      couponImg.setVisibility(View.GONE);
      titleTxt.setVisibility(View.VISIBLE);
    }
    String sortName = item.getSort_name();
    if (!TextUtils.isEmpty(sortName)) {
      titleTxt.setText(sortName);
      // The order arrow belongs only to the price option, matched by its fixed name or its
      // promotion_price id, and only while that option is selected.
      if (sortName.equals("价格") || "promotion_price".equals(sortID)) {
        if (position == selectedPosition) {
          orderImg.setVisibility(View.VISIBLE);
          // Any sort value other than desc, including null, shows the ascending arrow.
          if ("desc".equals(item.getSort())) {
            orderImg.setImageResource(R.drawable.icon_desc);
          } else {
            orderImg.setImageResource(R.drawable.icon_asc);
          }
        } else {
          orderImg.setVisibility(View.GONE);
        }
      } else {
        orderImg.setVisibility(View.GONE);
      }
    }
    if (position == selectedPosition) {
      titleTxt.setTextColor(Color.parseColor("#FF5346"));
    } else {
      titleTxt.setTextColor(Color.parseColor("#666666"));
    }
  }

  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  public void setItemWidth(int itemWidth) {
    this.itemWidth = itemWidth;
  }

  public void startCouponAnimation() {
    couponAnimationPending = true;
    notifyDataSetChanged();
  }
}
