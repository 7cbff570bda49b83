/*
 * Connects ChannelCouponActivity to the list, the nav bar and the nav bar background by id, and
 * clears them in unbind. Lookups start from the window's decor view, so the views can be anywhere
 * in the activity layout. A missing view or a wrong type fails the constructor.
 */
package com.lorvitix.goods.channel.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class ChannelCouponActivity_ViewBinding implements Unbinder {
    public ChannelCouponActivity activity;

    @UiThread
    public ChannelCouponActivity_ViewBinding(ChannelCouponActivity activity) {
        // The decor view is the root of the whole window, so the ids are searched across the
        // entire activity content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChannelCouponActivity_ViewBinding(ChannelCouponActivity activity, View source) {
        this.activity = activity;
        activity.xListView = Utils.findRequiredViewAsType(source,
                R.id.x_list_view,"field 'xListView'", XListView.class);
        activity.navBarView = Utils.findRequiredViewAsType(source,
                R.id.channel_coupon_nav_bar_view,"field 'navBarView'", ChannelCouponNavBarView.class);
        // The background only needs View methods such as setAlpha, so it is found without a type
        // check.
        activity.navBarBcView = Utils.findRequiredView(source,
                R.id.channel_coupon_nav_bar_bc_view,"field 'navBarBcView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelCouponActivity activity = this.activity;
        // Calling unbind twice throws, because the first call nulls the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.xListView = null;
        activity.navBarView = null;
        activity.navBarBcView = null;
    }
}
