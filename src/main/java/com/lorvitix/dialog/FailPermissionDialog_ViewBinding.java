/*
 * Attaches a FailPermissionDialog to its view by filling both text fields and sending taps on the
 * deal text to onViewClicked. unbind clears them and throws if it is called a second time.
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

public class FailPermissionDialog_ViewBinding implements Unbinder {
  public FailPermissionDialog target;

  public View dealTxtView;

  @UiThread
  public FailPermissionDialog_ViewBinding(FailPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.failPermissionMsgTxt = Utils.findRequiredViewAsType(source, R.id.fail_permission_msg_txt, "field 'failPermissionMsgTxt'", TextView.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.fail_permission_deal_txt, "field 'failPermissionDealTxt' and method 'onViewClicked'");
    target.failPermissionDealTxt = Utils.castView(view, R.id.fail_permission_deal_txt, "field 'failPermissionDealTxt'", TextView.class);
    dealTxtView = view;
    // Debounced, so a burst of taps opens the web page once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FailPermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failPermissionMsgTxt = null;
    target.failPermissionDealTxt = null;

    // The listener is detached first, so the view keeps no link back to the dialog.
    dealTxtView.setOnClickListener(null);
    dealTxtView = null;
  }
}
