/*
 * Binds the invite detail screen's list, point-total text and empty-state text from a root view
 * into fields of InviteDetailActivity, and clears them again on unbind.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  private InviteDetailActivity target;

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    // Uses the window's decor view as root; each required lookup throws, naming the field, if its
    // id is missing or its view is of another class.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.invite_detail_show_view, "field 'mShowView'", ShowView.class);
    target.jifenbaoTxt = Utils.findRequiredViewAsType(source, R.id.jifenbao, "field 'jifenbaoTxt'", TextView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.emptytxt, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailActivity target = this.target;
    // A second unbind throws, since the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.jifenbaoTxt = null;
    target.emptyTxt = null;
  }
}
