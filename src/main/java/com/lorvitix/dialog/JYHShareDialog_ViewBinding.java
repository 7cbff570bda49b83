/*
 * Binds the three views of a JYHShareDialog and routes clicks on the cancel view to its cancel
 * method. The constructor fills the fields and attaches a debounced listener. unbind nulls the
 * fields, detaches the listener and may run only once.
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

public class JYHShareDialog_ViewBinding implements Unbinder {
  public JYHShareDialog target;

  public View viewShareDialogCancel;

  @UiThread
  public JYHShareDialog_ViewBinding(final JYHShareDialog target, View source) {
    this.target = target;

    View view;
    target.skipTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_skip, "field 'skipTxt'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view, "field 'mGridView'", GridView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_dialog_cancel, "method 'cancel'");
    // The cancel view is kept here so unbind can remove its listener; otherwise the listener,
    // which holds the dialog, would stay attached to the view.
    viewShareDialogCancel = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls cancel only once.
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
    JYHShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTxt = null;
    target.mGridView = null;
    target.titleTxt = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener or the dialog it captured.
    viewShareDialogCancel.setOnClickListener(null);
    viewShareDialogCancel = null;
  }
}
