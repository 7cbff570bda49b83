/*
 * Connects the HWSItemView of one row to an HWSAdapter.ViewHolder and releases it later. The
 * constructor looks the view up by id, failing if it is absent or of another type. unbind nulls
 * the field and the target, and throws on a second call.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.hws.HWSItemView;

public class HWSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HWSAdapter.ViewHolder target;

  @UiThread
  public HWSAdapter$ViewHolder_ViewBinding(HWSAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hwsItemView = Utils.findRequiredViewAsType(source, R.id.hwsItemView, "field 'hwsItemView'", HWSItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first so any later unbind is rejected by the check above.
    this.target = null;

    target.hwsItemView = null;
  }
}
