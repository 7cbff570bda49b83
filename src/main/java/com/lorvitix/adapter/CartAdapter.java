/*
 * Fills the rows of the shopping cart list from CommodityInfo entries. getView reuses a recycled
 * row when one is passed in and keeps the row's ViewHolder in its tag. bindItem then writes every
 * part of the row for the item at that position: shop icon and name, picture, title, price, coupon
 * state, click action and rebate value. Because rows are recycled, each branch in bindItem sets
 * both the shown and hidden states of its views.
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
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.RebateValueView;

import app.calreria.CalreRiaHelper;

import java.util.List;

/**
 * 购物车的适配器
 */

public class CartAdapter extends BaseListAdapter<CommodityInfo> {

    public CartAdapter(List<CommodityInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. In that case item_cart is
        // inflated, its views are bound once in a new ViewHolder, and the holder is stored as the
        // tag so that later reuse skips the lookups.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_cart, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(getItem(position), holder, position);
        return convertView;
    }

    private void bindItem(final CommodityInfo item, ViewHolder holder, final int position) {
        if (item == null) return;
        String site = item.getSite();
        // A site ending in "淘宝" gets the first icon, and any other non-empty site gets the second.
        // An empty or null site clears both the icon and the shop name, so a recycled row shows
        // none of the previous item's shop.
        if (!TextUtils.isEmpty(site)) {
            if (site.endsWith("淘宝")) {
                holder.cartShopTypeImg.setImageResource(R.drawable.icon_cart_taobao);
            } else {
                holder.cartShopTypeImg.setImageResource(R.drawable.icon_cart_tmall);
            }
            holder.cartShopTxt.setText(item.getShop_name());
        } else {
            holder.cartShopTypeImg.setImageDrawable(null);
            holder.cartShopTxt.setText("");
        }
        // 商品图片
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getPic(), holder.cartImg);
        holder.cartTitleTxt.setText(item.getTitle());
        // 促销价
        float special_price = item.getSpecial_price();
        // A non-zero special price is shown, and 0 means there is none, so the promotion price is
        // shown instead. The float is turned into text by string concatenation: 19.9 gives "￥19.9"
        // and 20 gives "￥20.0".
        if (special_price != 0) {
            holder.cartPriceTxt.setText("￥" + special_price);
        } else {
            holder.cartPriceTxt.setText("￥" + item.getPromotion_price());
        }
        String couponPrice = item.getApp_coupon_money();
        // Coupon money is a string. Only null, empty or exactly "0" counts as no coupon, so a
        // value such as "0.0" takes the coupon branch. Example: "5" shows "领5元券" along with the
        // coupon layout and price tip, and hides the get text.
        if (TextUtils.isEmpty(couponPrice) || "0".equals(couponPrice)) { // 无券
            holder.cartCouponLayout.setVisibility(View.GONE);
            holder.cartCouponGetTxt.setVisibility(View.VISIBLE);
            holder.cartPriceCouponTipTxt.setVisibility(View.GONE);
        } else { // 有券
            holder.cartCouponValueTxt.setText("领" + item.getApp_coupon_money() + "元券");
            holder.cartCouponLayout.setVisibility(View.VISIBLE);
            holder.cartCouponGetTxt.setVisibility(View.GONE);
            holder.cartPriceCouponTipTxt.setVisibility(View.VISIBLE);
        }
        // 跳转
        holder.cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalreRiaHelper.getInstance().openCommodity(mContext, item);
            }
        });
        holder.cartRebateValueView.setData(item.getRebate());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.cart_shop_type_img)
        public ImageView cartShopTypeImg;
        @BindView(R.id.cart_shop_txt)
        public TextView cartShopTxt;
        @BindView(R.id.cart_img)
        public ImageView cartImg;
        @BindView(R.id.cart_title_txt)
        public TextView cartTitleTxt;
        @BindView(R.id.cart_price_txt)
        public TextView cartPriceTxt;
        @BindView(R.id.cart_coupon_value_txt)
        public TextView cartCouponValueTxt;
        @BindView(R.id.cart_coupon_get_txt)
        public TextView cartCouponGetTxt;
        @BindView(R.id.cart_coupon_layout)
        public LinearLayout cartCouponLayout;
        @BindView(R.id.cart_layout)
        public LinearLayout cartLayout;
        @BindView(R.id.cart_rebate_value_view)
        public RebateValueView cartRebateValueView;
        @BindView(R.id.cart_price_coupon_tip_txt)
        public TextView cartPriceCouponTipTxt;

        public ViewHolder(View view) {
            super(view);
        }

    }

}
