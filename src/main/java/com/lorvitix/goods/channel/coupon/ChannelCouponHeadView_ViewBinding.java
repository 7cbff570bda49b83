/*
 * Connects ChannelCouponHeadView to its layout container, image, description text and description
 * bar by id, and clears them in unbind. The header itself is the search root. A view that is
 * missing or has another type fails the constructor with the field name in the message.
 */
package com.lorvitix.goods.channel.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelCouponHeadView_ViewBinding implements Unbinder {

    public ChannelCouponHeadView headView;

    @UiThread
    public ChannelCouponHeadView_ViewBinding(ChannelCouponHeadView headView) {
        // Passing the header as its own source limits the id lookup to the header's inflated
        // layout.
        this(headView, headView);
    }

    @UiThread
    public ChannelCouponHeadView_ViewBinding(ChannelCouponHeadView headView, View source) {
        this.headView = headView;
        // The container must be a RelativeLayout because initView changes its layout height.
        headView.headLayout = Utils.findRequiredViewAsType(source,
                R.id.channel_coupon_head_layout,"field 'headLayout'", RelativeLayout.class);
        headView.headImg = Utils.findRequiredViewAsType(source,
                R.id.channel_coupon_head_img,"field 'headImg'", ImageView.class);
        headView.descTxt= Utils.findRequiredViewAsType(source,
                R.id.channel_desc_txt,"field 'descTxt'", TextView.class);
        headView.descLayout= Utils.findRequiredViewAsType(source,
                R.id.channel_desc_layout,"field 'descLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelCouponHeadView headView = this.headView;
        // The held reference is the only record of binding, so its absence means unbind already
        // ran.
        if (headView == null) throw new IllegalStateException("Bindings already cleared.");
        // The header reference is dropped first, then each of the four fields is nulled so the
        // header no longer holds its child views.
        this.headView = null;
        headView.headLayout = null;
        headView.headImg = null;
        headView.descTxt = null;
        headView.descLayout = null;
    }
}
