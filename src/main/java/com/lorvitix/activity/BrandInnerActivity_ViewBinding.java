/*
 * Binds BrandInnerActivity's pull-refresh list and empty-text view from a root view. The lookups
 * are required, so they throw when an id is missing or has another type. unbind nulls both fields
 * and may run only once.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

public class BrandInnerActivity_ViewBinding implements Unbinder {
  private BrandInnerActivity target;

  @UiThread
  public BrandInnerActivity_ViewBinding(BrandInnerActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandInnerActivity_ViewBinding(BrandInnerActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.brand_inner_listview, "field 'mListView'", PullRefreshListView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.brand_inner_empty_textview, "field 'mEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandInnerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyText = null;
  }
}
