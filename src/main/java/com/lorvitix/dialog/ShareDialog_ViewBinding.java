/*
 * Fills ShareDialog's annotated view fields with views found by id in the inflated layout and
 * routes cancel button clicks to cancel(). unbind undoes both.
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

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  public View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted description names the
    // field in the error message.
    target.skipTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_skip, "field 'skipTxt'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view, "field 'mGridView'", GridView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_title, "field 'titleTxt'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.share_dialog_cancel, "method 'cancel'");
    // A debouncing listener drops extra clicks that arrive in quick succession, so cancel runs
    // once per burst.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTxt = null;
    target.mGridView = null;
    target.titleTxt = null;

    // Removing the listener stops the cancel view from keeping a reference to the dialog after
    // unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
