/*
 * Fills cells of coupon categories, each showing a title and an optional logo. setData gives the
 * cell's layout a one-pixel right margin, except on every fourth cell or when the title is empty.
 * For the logo it uses a built-in image when the title is "全部", loads the category's picture url,
 * or hides the logo when there is no url. It also sets a tap handler that opens the coupon
 * category detail screen. getView recycles cells through the ViewHolder kept in each cell's tag.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.CouponCateDetailActivity;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

/**
 * 券首页品类适配器
 */

public class CouponCateAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos> {
    public CouponCateAdapter(List<IndexTypeDetails.IndexTypeDetailInfos> datas) {
        super(datas);
    }

    private void setData(final ViewHolder holder, final int positon, IndexTypeDetails.IndexTypeDetailInfos info) {
        if (null != info) {
            // Example: position 3 gives (3+1)%4 = 0 and gets no right margin, while position 2
            // gives 3 and gets a 1 px margin.
            int rightPosition = (positon + 1) % 4;
            // The margin goes on the title's parent LinearLayout, whose layout params must be
            // LinearLayout.LayoutParams for this cast to hold.
            LinearLayout linearLayout = (LinearLayout) holder.title.getParent();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            if (null != params) {
                if (0 == rightPosition || TextUtils.isEmpty(info.getTitle())) {
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params.setMargins(0, 0, 1, 0);
                }
            }

            holder.title.setText(strNoNull(info.getTitle()));
            // strNoNull guards the comparison, and a matching title always shows the built-in
            // logo, whatever picture url the entry carries.
            if ("全部".equals(strNoNull(info.getTitle()))) {
                holder.logo.setVisibility(View.VISIBLE);
                holder.logo.setImageResource(R.drawable.coupon_cate_all);
            } else if (TextUtils.isEmpty(info.getCoupon_picurl())) {
                holder.logo.setVisibility(View.GONE);
            } else {
                holder.logo.setVisibility(View.VISIBLE);
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getCoupon_picurl(), holder.logo);
            }
            holder.itemView.setOnClickListener(v-> {
                // Position 0 always opens the all-goods list, whatever its entry holds; any other
                // position needs a non-empty id, or the tap is ignored.
                if (positon != 0) {
                    if (TextUtils.isEmpty(info.getId())) {
                        return;
                    }
                    CouponCateDetailActivity.start(getContext(), info.getId(), info.getTitle());
                } else {
                    CouponCateDetailActivity.start(getContext(), "all_type_goods", "全部");
                }

            });

        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == view) {
            view = getItemView(R.layout.item_coupon_head_cate, parent);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setData(holder, position, getItem(position));
        return view;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.coupon_head_cate_item_img)
        public ImageView logo;
        @BindView(R.id.coupon_head_cate_item_title)
        public TextView title;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
