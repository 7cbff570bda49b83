/*
 * Binder that assigns the voucher container to the fragment's layout field when it is constructed,
 * then nulls that field and drops the target on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.lorvitix.main.jyh.voucher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHVoucherFragment_ViewBinding implements Unbinder {
  public JYHVoucherFragment target;

  @UiThread
  public JYHVoucherFragment_ViewBinding(JYHVoucherFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
