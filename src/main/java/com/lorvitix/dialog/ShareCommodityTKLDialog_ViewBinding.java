/*
 * Connects ShareCommodityTKLDialog to its inflated layout. The constructor stores the skip text,
 * grid and title views in the target and sends cancel clicks to target.cancel. unbind clears those
 * three fields and the cancel listener. Each lookup is required: a missing id makes Utils throw
 * IllegalStateException, so the layout must contain all four views.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareCommodityTKLDialog_ViewBinding implements Unbinder {
  public ShareCommodityTKLDialog target;

  public View cancelView;

  @UiThread
  public ShareCommodityTKLDialog_ViewBinding(final ShareCommodityTKLDialog target, View source) {
    this.target = target;

    View view;
    // Only the skip view is stored here; its click listener is left for the dialog's
    // setSkipClickListener.
    target.skipTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_skip, "field 'skipTxt'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view, "field 'mGridView'", GridView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_title, "field 'titleTxt'", TextView.class);
    // The cancel view is kept only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.share_dialog_cancel, "method 'cancel'");
    cancelView = view;
    // Debounced, so a rapid double tap cancels once.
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
    ShareCommodityTKLDialog target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three view fields are nulled; a dialog method that uses them afterwards would hit a
    // NullPointerException.
    target.skipTxt = null;
    target.mGridView = null;
    target.titleTxt = null;

    // Removing the listener breaks the link from the cancel view back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
