/*
 * Connects the fragment's three view fields to views found by id under the given root, failing if
 * a required view is missing or of the wrong type; unbind sets the fields to null again.
 */
package com.lorvitix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoRefreshShowView;

public class ReadArticlesJYHItemFragment_ViewBinding implements Unbinder {
  public ReadArticlesJYHItemFragment target;

  @UiThread
  public ReadArticlesJYHItemFragment_ViewBinding(ReadArticlesJYHItemFragment target,
      View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.read_articles_show_view, "field 'mShowView'", NoRefreshShowView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.read_articles_empty_view, "field 'mEmptyView'");
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.read_articles_empty_text, "field 'mEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadArticlesJYHItemFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
  }
}
