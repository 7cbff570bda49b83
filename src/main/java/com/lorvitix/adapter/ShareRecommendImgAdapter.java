/*
 * Shows product images in list rows, each made square at a width set by the caller, with a price
 * label chosen from the item's prices.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

public class ShareRecommendImgAdapter extends BaseListAdapter<ShareRecommendImgInfo> {
    /**
     * Side length in pixels for new rows. It is read only when a ViewHolder is built, so setWidth
     * must come before the first rows are made, and rows built earlier keep the old size; unset,
     * it is 0.
     */
    private int width;
    public ShareRecommendImgAdapter(List<ShareRecommendImgInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view ;
        if (convertView == null) {
            view = getItemView(R.layout.item_share_recommend_img, parent);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        setData(holder, position, getItem(position));
        return view;
    }

    /**
     * A null item returns early, so a recycled row keeps its previous price and image.
     */
    private void setData(ViewHolder holder, int position, ShareRecommendImgInfo info) {
        if (info == null) {
            return;
        }
        String afterCoupon = info.getPrice_after_coupon();
        String promotionPrice = info.getPromotion_price();
        // The coupon price wins unless it is empty or exactly "0"; e.g. afterCoupon "0" with
        // promotionPrice "19.9" shows 价格：￥19.9, and both empty or "0" hides the label.
        if (!TextUtils.isEmpty(afterCoupon) && !"0".equals(afterCoupon)) {
            holder.shareRecommendPriceTxt.setVisibility(View.VISIBLE);
            holder.shareRecommendPriceTxt.setText("券后价：￥" + afterCoupon);
        } else if (!TextUtils.isEmpty(promotionPrice) && !"0".equals(promotionPrice)) {
            holder.shareRecommendPriceTxt.setVisibility(View.VISIBLE);
            holder.shareRecommendPriceTxt.setText("价格：￥" + promotionPrice);
        } else {
            holder.shareRecommendPriceTxt.setVisibility(View.GONE);
        }

        ImageLoaderHelper2.getInstance().displaySized(info.getThumbnail(), holder.shareRecommendImg, DensityUtil.dpToPx(10f), R.drawable.img_goods_search_default);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.share_recommend_price_txt)
        public TextView shareRecommendPriceTxt;
        @BindView(R.id.share_recommend_layout)
        public RelativeLayout shareRecommendLayout;
        @BindView(R.id.share_recommend_img)
        public ImageView shareRecommendImg;
        /**
         * Depends on super(view) having bound the fields, since they are used right after; the
         * container and the image are both set to a width-by-width square.
         */
        public ViewHolder(View view) {
            super(view);
            shareRecommendLayout.getLayoutParams().width = width;
            shareRecommendLayout.getLayoutParams().height = width;
            shareRecommendImg.getLayoutParams().width = width;
            shareRecommendImg.getLayoutParams().height = width;
        }
    }

    public void setWidth(int w) {
        width = w;
    }
}
