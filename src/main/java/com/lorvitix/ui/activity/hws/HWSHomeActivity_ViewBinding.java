/*
 * Connects HWSHomeActivity's annotated fields to views found by id and routes clicks on the back
 * button to back(). The one-argument constructor searches the activity's decor view. unbind clears
 * the fields and the listener and may run only once.
 */
package com.lorvitix.ui.activity.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.ShortCutView;

public class HWSHomeActivity_ViewBinding implements Unbinder {
  private HWSHomeActivity target;

  private View backButton;

  @UiThread
  public HWSHomeActivity_ViewBinding(HWSHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSHomeActivity_ViewBinding(final HWSHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.seminar_toolbar_view, "field 'mToolbarView'", RelativeLayout.class);
    target.mShortCutView = Utils.findRequiredViewAsType(source, R.id.hws_web_more_view, "field 'mShortCutView'", ShortCutView.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.hws_listView, "field 'mShowView'", ShowView.class);
    view = Utils.findRequiredView(source, R.id.hws_back_btn, "method 'back'");
    // The view is kept so unbind can detach its listener later.
    backButton = view;
    // DebouncingOnClickListener ignores a click that arrives right after one already handled, so
    // back() does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSHomeActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mShortCutView = null;
    target.mShowView = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
