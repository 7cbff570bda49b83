/*
 * Binds HWSShareView's two public view fields by id from a source view and clears them on unbind;
 * a second unbind throws because the first sets target to null.
 */
package com.lorvitix.widget.hws;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HWSShareView_ViewBinding implements Unbinder {
  private HWSShareView target;

  @UiThread
  public HWSShareView_ViewBinding(HWSShareView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public HWSShareView_ViewBinding(HWSShareView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.hwsShareRebateTxt = Utils.findRequiredViewAsType(source, R.id.hws_share_rebate_txt, "field 'hwsShareRebateTxt'", TextView.class);
    target.hwsShareCloseLayout = Utils.findRequiredViewAsType(source, R.id.hws_share_close_layout, "field 'hwsShareCloseLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hwsShareRebateTxt = null;
    target.hwsShareCloseLayout = null;
  }
}
