/*
 * Connects ChannelCouponNavBarView to its back button and title text by id, and clears both in
 * unbind. The bar itself is the search root. A view that is missing or has another type fails the
 * constructor.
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

public class ChannelCouponNavBarView_ViewBinding implements Unbinder {

    public ChannelCouponNavBarView navBarView;

    @UiThread
    public ChannelCouponNavBarView_ViewBinding(ChannelCouponNavBarView navBarView) {
        // The bar is used as its own source, so the ids are resolved inside its own layout.
        this(navBarView, navBarView);
    }

    @UiThread
    public ChannelCouponNavBarView_ViewBinding(ChannelCouponNavBarView navBarView, View source) {
        this.navBarView = navBarView;
        navBarView.navBarBack = Utils.findRequiredViewAsType(source,
                R.id.navbar_back,"field 'navBarBack'", ImageView.class);
        navBarView.navBarTitleTxt= Utils.findRequiredViewAsType(source,
                R.id.navbar_title_txt,"field 'navBarTitleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelCouponNavBarView navBarView = this.navBarView;
        // A repeated unbind throws, because the reference is already null.
        if (navBarView == null) throw new IllegalStateException("Bindings already cleared.");
        this.navBarView = null;
        navBarView.navBarBack = null;
        navBarView.navBarTitleTxt = null;
    }
}
