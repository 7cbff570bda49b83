/*
 * Binds the five header and list views of a CouponChannelActivity with ButterKnife. The
 * constructor finds each one by id under the source view and assigns it to the activity's fields.
 * unbind nulls those fields and can run only once. No listeners are attached here, because the
 * activity registers its own listeners in init.
 */
package com.lorvitix.ui.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class CouponChannelActivity_ViewBinding implements Unbinder {
  public CouponChannelActivity target;

  @UiThread
  public CouponChannelActivity_ViewBinding(CouponChannelActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponChannelActivity_ViewBinding(CouponChannelActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if its id is
    // missing or has the wrong type.
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.coupon_channel_show_view, "field 'mShowView'", ShowView.class);
    target.mHeadLogo = Utils.findRequiredViewAsType(source, R.id.coupon_channel_head_img, "field 'mHeadLogo'", ImageView.class);
    target.mHeadTitleText = Utils.findRequiredViewAsType(source, R.id.coupon_channel_head_title_text, "field 'mHeadTitleText'", TextView.class);
    target.mHeadHintText = Utils.findRequiredViewAsType(source, R.id.coupon_channel_head_hint_text, "field 'mHeadHintText'", TextView.class);
    // mHeadView is bound as a plain View, so any view type under this id is accepted.
    target.mHeadView = Utils.findRequiredView(source, R.id.coupon_channel_head_view, "field 'mHeadView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChannelActivity target = this.target;
    // Calling unbind a second time throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mHeadLogo = null;
    target.mHeadTitleText = null;
    target.mHeadHintText = null;
    target.mHeadView = null;
  }
}
