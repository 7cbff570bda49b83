/*
 * Butter Knife binding that finds the filter view by id and assigns it to the wrapper's field, and
 * on unbind nulls that field and its target.
 */
package com.lorvitix.widget.readingarticles;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.FilterView;

public class ReadingArticlesFilterView_ViewBinding implements Unbinder {
  private ReadingArticlesFilterView target;

  @UiThread
  public ReadingArticlesFilterView_ViewBinding(ReadingArticlesFilterView target) {
    // Looks up the id under the target itself.
    this(target, target);
  }

  @UiThread
  public ReadingArticlesFilterView_ViewBinding(ReadingArticlesFilterView target, View source) {
    this.target = target;

    // Throws if the id is missing or not a FilterView.
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.seminar_filter_view, "field 'mFilterView'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingArticlesFilterView target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterView = null;
  }
}
