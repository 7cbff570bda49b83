/*
 * Fills GeneralDialog's detailTxt and titleTxt from the inflated view and wires no clicks. unbind
 * nulls both fields and throws if the bindings were already cleared.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GeneralDialog_ViewBinding implements Unbinder {
  public GeneralDialog target;

  @UiThread
  public GeneralDialog_ViewBinding(GeneralDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView.
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detailTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTxt = null;
    target.titleTxt = null;
  }
}
