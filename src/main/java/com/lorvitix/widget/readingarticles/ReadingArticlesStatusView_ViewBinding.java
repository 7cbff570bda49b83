/*
 * Butter Knife binding that finds the status text view by id and assigns it to the status view's
 * field, and on unbind nulls that field and its target.
 */
package com.lorvitix.widget.readingarticles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ReadingArticlesStatusView_ViewBinding implements Unbinder {
  private ReadingArticlesStatusView target;

  @UiThread
  public ReadingArticlesStatusView_ViewBinding(ReadingArticlesStatusView target) {
    // The target is its own lookup root.
    this(target, target);
  }

  @UiThread
  public ReadingArticlesStatusView_ViewBinding(ReadingArticlesStatusView target, View source) {
    this.target = target;

    // Throws unless the id resolves to a TextView.
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'statusTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingArticlesStatusView target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTxt = null;
  }
}
