/*
 * Connects a ShareCommodityPosterDialog to its inflated layout. The constructor finds the grid and
 * title views by id, failing through Utils when one is missing or of the wrong type, and writes
 * them into the dialog's fields. It also sends clicks on share_dialog_cancel to the dialog's
 * cancel through a debouncing listener. unbind clears those fields and the listener, and a second
 * call throws.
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

public class ShareCommodityPosterDialog_ViewBinding implements Unbinder {
  public ShareCommodityPosterDialog target;

  public View cancelView;

  @UiThread
  public ShareCommodityPosterDialog_ViewBinding(final ShareCommodityPosterDialog target,
      View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view, "field 'mGridView'", GridView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_dialog_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityPosterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.titleTxt = null;

    // Removing the click listener before dropping the reference means the cancel button no longer
    // calls into the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
