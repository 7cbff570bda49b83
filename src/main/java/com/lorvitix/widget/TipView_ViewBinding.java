/*
 * Binds the title and detail TextViews of a TipView into its fields and clears them on unbind,
 * which may run only once.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TipView_ViewBinding implements Unbinder {
  private TipView target;

  @UiThread
  public TipView_ViewBinding(TipView target) {
    this(target, target);
  }

  @UiThread
  public TipView_ViewBinding(TipView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not a TextView.
    target.tipTitleTxt = Utils.findRequiredViewAsType(source, R.id.tip_title_txt, "field 'tipTitleTxt'", TextView.class);
    target.tipDetailTxt = Utils.findRequiredViewAsType(source, R.id.tip_detail_txt, "field 'tipDetailTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitleTxt = null;
    target.tipDetailTxt = null;
  }
}
