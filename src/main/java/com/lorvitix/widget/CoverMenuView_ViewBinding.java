/*
 * Connects CoverMenuView to its layout. It finds the share entry, the collect entry and the
 * container by id, assigns them to the view's public fields, and sends clicks on the two entries
 * to onViewClicked. The two clickable views are also kept here so unbind can remove their click
 * listeners after clearing the fields. The container gets no listener here; CoverMenuView.initView
 * sets that one.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CoverMenuView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a second unbind throws.
   */
  private CoverMenuView target;

  /**
   * These two references exist only so unbind can detach the click listeners.
   */
  private View shareMenuView;

  private View collectMenuView;

  /**
   * With only the target given, the target itself is the view searched for the ids.
   */
  @UiThread
  public CoverMenuView_ViewBinding(CoverMenuView target) {
    this(target, target);
  }

  @UiThread
  public CoverMenuView_ViewBinding(final CoverMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names both the field and
    // the click method bound to this id. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.cover_menu_share_view, "field 'mShareMenu' and method 'onViewClicked'");
    target.mShareMenu = Utils.castView(view, R.id.cover_menu_share_view, "field 'mShareMenu'", TextView.class);
    shareMenuView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one share screen or sends one favorite request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_menu_collect_view, "field 'mCollectMenu' and method 'onViewClicked'");
    target.mCollectMenu = Utils.castView(view, R.id.cover_menu_collect_view, "field 'mCollectMenu'", TextView.class);
    collectMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView = Utils.findRequiredViewAsType(source, R.id.cover_menu_view, "field 'mView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverMenuView target = this.target;
    // Clearing target first means any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareMenu = null;
    target.mCollectMenu = null;
    target.mView = null;

    // Removing the listeners stops the two views from calling onViewClicked on a target whose
    // fields are now null.
    shareMenuView.setOnClickListener(null);
    shareMenuView = null;
    collectMenuView.setOnClickListener(null);
    collectMenuView = null;
  }
}
