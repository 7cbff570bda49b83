/*
 * Connects ChanneCouponItemView to its four child views by id, and later disconnects them. The
 * constructor finds each view under source and assigns it to the matching public field.
 * findRequiredViewAsType fails when a view is missing or has another type, and names the field in
 * its message. unbind nulls the same fields and drops the held view.
 */
package com.lorvitix.goods.channel.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChanneCouponItemView_ViewBinding implements Unbinder {

    public ChanneCouponItemView itemView;

    @UiThread
    public ChanneCouponItemView_ViewBinding(ChanneCouponItemView itemView) {
        // The row itself is the search root, so ids are looked up only in its own inflated layout.
        this(itemView, itemView);
    }

    @UiThread
    public ChanneCouponItemView_ViewBinding(ChanneCouponItemView itemView, View source) {
        this.itemView = itemView;
        itemView.couponImg = Utils.findRequiredViewAsType(source,
                R.id.channel_coupon_img,"field 'couponImg'", ImageView.class);
        itemView.couponTitleTxt = Utils.findRequiredViewAsType(source,
                R.id.channel_coupon_title_txt,"field 'couponTitleTxt'", TextView.class);
        itemView.couponPriceTxt = Utils.findRequiredViewAsType(source,
                R.id.channel_coupon_price_txt,"field 'couponPriceTxt'", TextView.class);
        itemView.couponPriceTipTxt = Utils.findRequiredViewAsType(source,
                R.id.channel_coupon_price_tip_txt,"field 'couponPriceTipTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChanneCouponItemView itemView = this.itemView;
        // A second unbind throws, because the first call already cleared the reference.
        if (itemView == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.itemView = null;
        itemView.couponImg = null;
        itemView.couponTitleTxt = null;
        itemView.couponPriceTxt = null;
        itemView.couponPriceTipTxt = null;
    }
}
