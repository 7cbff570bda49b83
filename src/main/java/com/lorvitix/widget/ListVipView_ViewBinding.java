/*
 * Finds the VIP text view of a ListVipView by id and assigns it to listVipTxt, then nulls the
 * field on unbind. A second unbind throws IllegalStateException, because the target reference is
 * cleared first.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ListVipView_ViewBinding implements Unbinder {
  private ListVipView target;

  @UiThread
  public ListVipView_ViewBinding(ListVipView target) {
    this(target, target);
  }

  @UiThread
  public ListVipView_ViewBinding(ListVipView target, View source) {
    this.target = target;

    target.listVipTxt = Utils.findRequiredViewAsType(source, R.id.list_vip_txt, "field 'listVipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListVipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listVipTxt = null;
  }
}
