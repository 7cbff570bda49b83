/*
 * Connects a LimitTaskDialog's layout to the dialog's fields and sends clicks on three of its text
 * views to the dialog's onViewClicked. The constructor finds every required view in the source
 * hierarchy by id and assigns it to the dialog. For the three clickable views it also keeps a
 * reference in this binding, so unbind can detach their listeners later. unbind may run only once:
 * it clears target first, so a second call throws.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class LimitTaskDialog_ViewBinding implements Unbinder {
  public LimitTaskDialog target;

  /**
   * Held here as well as in the dialog field, because unbind clears the dialog fields before it
   * removes this view's listener.
   */
  public View orderSubmitView;

  public View orderConfiromView;

  public View inviteEntryView;

  @UiThread
  public LimitTaskDialog_ViewBinding(final LimitTaskDialog target, View source) {
    this.target = target;

    View view;
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
    target.orderTxt = Utils.findRequiredViewAsType(source, R.id.order_txt, "field 'orderTxt'", TextView.class);
    // The description string names both the field and the click method, so the error raised when
    // the id is missing from source says which binding failed.
    view = Utils.findRequiredView(source, R.id.order_submit_txt, "field 'orderSubmitTxt' and method 'onViewClicked'");
    target.orderSubmitTxt = Utils.castView(view, R.id.order_submit_txt, "field 'orderSubmitTxt'", TextView.class);
    orderSubmitView = view;
    // The debouncing listener drops taps that follow too closely on an accepted one. All three
    // clickable views call the same onViewClicked, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_confirom_txt, "field 'orderConfiromTxt' and method 'onViewClicked'");
    target.orderConfiromTxt = Utils.castView(view, R.id.order_confirom_txt, "field 'orderConfiromTxt'", TextView.class);
    orderConfiromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteTxt = Utils.findRequiredViewAsType(source, R.id.invite_txt, "field 'inviteTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_entry_txt, "field 'inviteEntryTxt' and method 'onViewClicked'");
    target.inviteEntryTxt = Utils.castView(view, R.id.invite_entry_txt, "field 'inviteEntryTxt'", TextView.class);
    inviteEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipSecondTxt = Utils.findRequiredViewAsType(source, R.id.tip_second_txt, "field 'tipSecondTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitTaskDialog target = this.target;
    // Guards against a second unbind, or an unbind after a failed construction left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTxt = null;
    target.orderTxt = null;
    target.orderSubmitTxt = null;
    target.orderConfiromTxt = null;
    target.inviteTxt = null;
    target.inviteEntryTxt = null;
    target.tipSecondTxt = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the dialog, after unbinding.
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;
    orderConfiromView.setOnClickListener(null);
    orderConfiromView = null;
    inviteEntryView.setOnClickListener(null);
    inviteEntryView = null;
  }
}
