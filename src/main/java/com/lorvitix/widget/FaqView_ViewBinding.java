/*
 * Assigns the title and detail text views of a FaqView from views found by id under a source view,
 * and nulls both on unbind. If either id is missing or holds a view of another type, binding
 * fails.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FaqView_ViewBinding implements Unbinder {
  private FaqView target;

  @UiThread
  public FaqView_ViewBinding(FaqView target) {
    // The single-argument form looks the ids up inside the target itself.
    this(target, target);
  }

  @UiThread
  public FaqView_ViewBinding(FaqView target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.faq_title, "field 'titleTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.faq_detail, "field 'detailTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqView target = this.target;
    // Because the target reference is cleared first, a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.detailTxt = null;
  }
}
