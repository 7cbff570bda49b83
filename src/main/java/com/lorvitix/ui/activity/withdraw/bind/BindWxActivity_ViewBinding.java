/*
 * Binds the five progress, success, failure and tip views of BindWxActivity into its fields. There
 * are no click handlers, so unbind only nulls those fields. A second unbind throws.
 */
package com.lorvitix.ui.activity.withdraw.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BindWxActivity_ViewBinding implements Unbinder {
  public BindWxActivity target;

  @UiThread
  public BindWxActivity_ViewBinding(BindWxActivity target) {
    // The decor view serves as the lookup root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWxActivity_ViewBinding(BindWxActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong type, so activity_bind_wx
    // must contain all five ids.
    target.bindWxProcessImg = Utils.findRequiredViewAsType(source, R.id.bind_wx_process_img, "field 'bindWxProcessImg'", ImageView.class);
    target.bindWxProcessLayout = Utils.findRequiredViewAsType(source, R.id.bind_wx_process_layout, "field 'bindWxProcessLayout'", LinearLayout.class);
    target.bindWxSucLayout = Utils.findRequiredViewAsType(source, R.id.bind_wx_suc_layout, "field 'bindWxSucLayout'", LinearLayout.class);
    target.bindWxTipTxt = Utils.findRequiredViewAsType(source, R.id.bind_wx_tip_txt, "field 'bindWxTipTxt'", TextView.class);
    target.bindWxFailLayout = Utils.findRequiredViewAsType(source, R.id.bind_wx_fail_layout, "field 'bindWxFailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWxActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind again fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindWxProcessImg = null;
    target.bindWxProcessLayout = null;
    target.bindWxSucLayout = null;
    target.bindWxTipTxt = null;
    target.bindWxFailLayout = null;
  }
}
