/*
 * Binds NavBarView's title and back icon from a source view, and puts a debouncing click listener
 * on the back icon that calls onViewClicked. clickView keeps that view so unbind can remove the
 * listener. unbind clears target first and throws on a second call.
 */
package com.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;

public class NavBarView_ViewBinding implements Unbinder {
  public NavBarView target;

  public View clickView;

  @UiThread
  public NavBarView_ViewBinding(NavBarView target) {
    this(target, target);
  }

  @UiThread
  public NavBarView_ViewBinding(final NavBarView target, View source) {
    this.target = target;

    target.navBarTitleTxt = Utils.findRequiredViewAsType(source, R.id.navbar_title_txt, "field 'navBarTitleTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navbar_back_img, "field 'navbarBackImg' and method 'onViewClicked'");
    target.navbarBackImg = Utils.castView(view, R.id.navbar_back_img, "field 'navbarBackImg'", ImageView.class);
    clickView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarTitleTxt = null;
    target.navbarBackImg = null;

    // The listener holds the target, so it is detached here along with the field references.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
