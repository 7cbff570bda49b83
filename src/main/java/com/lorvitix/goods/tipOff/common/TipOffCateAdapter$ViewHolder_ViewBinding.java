/*
 * Assigns TipOffCateAdapter.ViewHolder.titleTxt from the tip_off_cate_txt view inside a row and
 * clears it again on unbind.
 */
package com.lorvitix.goods.tipOff.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TipOffCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TipOffCateAdapter.ViewHolder holder;

  @UiThread
  public TipOffCateAdapter$ViewHolder_ViewBinding(TipOffCateAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws if the row has no tip_off_cate_txt or if that view is not a TextView.
    holder.titleTxt = Utils.findRequiredViewAsType(source, R.id.tip_off_cate_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // holder is nulled before titleTxt is cleared, so a second unbind throws instead of running
    // twice.
    TipOffCateAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.titleTxt = null;
  }
}
