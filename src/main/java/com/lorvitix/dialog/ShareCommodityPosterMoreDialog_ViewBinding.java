/*
 * Connects ShareCommodityPosterMoreDialog to its inflated layout. The constructor looks up the
 * grid and the cancel button in the source view, stores the grid in the target and sends cancel
 * clicks to target.cancel. unbind undoes both. Utils.findRequiredView throws IllegalStateException
 * when a required id is missing from the source.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareCommodityPosterMoreDialog_ViewBinding implements Unbinder {
  public ShareCommodityPosterMoreDialog target;

  public View cancelView;

  @UiThread
  public ShareCommodityPosterMoreDialog_ViewBinding(final ShareCommodityPosterMoreDialog target,
      View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.share_dialog_cancel, "method 'cancel'");
    cancelView = view;
    // The debouncing listener drops a click that closely follows another, so a double tap runs
    // cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityPosterMoreDialog target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    // The click listener is removed so the cancel view no longer holds the binding or its target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
