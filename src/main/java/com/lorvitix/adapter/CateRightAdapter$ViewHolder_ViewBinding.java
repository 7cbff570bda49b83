/*
 * Binds the single title view of a right category row to its ViewHolder and clears it on unbind.
 * The lookup throws if the layout lacks the id or the view is not a TextView. unbind throws if it
 * is called a second time for the same binding.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CateRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CateRightAdapter.ViewHolder target;

  @UiThread
  public CateRightAdapter$ViewHolder_ViewBinding(CateRightAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.cate_right_item_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
