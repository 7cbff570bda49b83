/*
 * Butter Knife binding for ShareListCouponView: the constructor looks up the coupon text view in
 * the source view and stores it in the target's field, and unbind clears that field.
 */
package com.lorvitix.user.shareList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareListCouponView_ViewBinding implements Unbinder {
    public ShareListCouponView target;

    @UiThread
    public ShareListCouponView_ViewBinding(ShareListCouponView target) {
        // The view is its own source, so the lookup runs inside its inflated layout.
        this(target, target);
    }

    @UiThread
    public ShareListCouponView_ViewBinding(ShareListCouponView target, View source) {
        this.target = target;

        target.couponValueTxt = Utils.findRequiredViewAsType(source, R.id.coupon_Value_txt, "field 'couponValueTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareListCouponView target = this.target;
        // A second unbind throws, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponValueTxt = null;
    }
}
