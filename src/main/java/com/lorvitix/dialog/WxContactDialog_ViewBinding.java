/*
 * Assigns and clears the three view fields of a WxContactDialog for ButterKnife; ButterKnife.bind
 * runs its constructor.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class WxContactDialog_ViewBinding implements Unbinder {
  public WxContactDialog target;

  @UiThread
  public WxContactDialog_ViewBinding(WxContactDialog target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    target.wxTxt = Utils.findRequiredViewAsType(source, R.id.wx_txt, "field 'wxTxt'", TextView.class);
    target.contactLayout = Utils.findRequiredView(source, R.id.contact_layout, "field 'contactLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WxContactDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.wxTxt = null;
    target.contactLayout = null;
  }
}
