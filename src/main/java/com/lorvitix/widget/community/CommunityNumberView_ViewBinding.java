/*
 * Binds numberTxt of a CommunityNumberView to the TextView with id number_txt in a source view,
 * and clears it in unbind. With one argument, the target view is also the source.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityNumberView_ViewBinding implements Unbinder {
  private CommunityNumberView target;

  @UiThread
  public CommunityNumberView_ViewBinding(CommunityNumberView target) {
    this(target, target);
  }

  @UiThread
  public CommunityNumberView_ViewBinding(CommunityNumberView target, View source) {
    this.target = target;

    // Throws during binding if number_txt is missing or is not a TextView.
    target.numberTxt = Utils.findRequiredViewAsType(source, R.id.number_txt, "field 'numberTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNumberView target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTxt = null;
  }
}
