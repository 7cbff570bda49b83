/*
 * Butter Knife binding that finds the type, time and view-count text views by id and assigns them
 * to the bottom view's fields, clearing them again on unbind.
 */
package com.lorvitix.widget.readingarticles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ReadingArticlesBottomView_ViewBinding implements Unbinder {
  private ReadingArticlesBottomView target;

  @UiThread
  public ReadingArticlesBottomView_ViewBinding(ReadingArticlesBottomView target) {
    // The target view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public ReadingArticlesBottomView_ViewBinding(ReadingArticlesBottomView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or is not a TextView, so the layout must provide
    // all three.
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.bottom_type, "field 'typeTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.bottom_time, "field 'timeTxt'", TextView.class);
    target.viewsTxt = Utils.findRequiredViewAsType(source, R.id.bottom_views, "field 'viewsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingArticlesBottomView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTxt = null;
    target.timeTxt = null;
    target.viewsTxt = null;
  }
}
