/*
 * Connects a DailyTaskShareDialog to its inflated view. The constructor fills prizeTxt and
 * mGridView and routes taps on the close area to close(), and unbind undoes both. Calling unbind a
 * second time throws, because the first call clears the target reference.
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

public class DailyTaskShareDialog_ViewBinding implements Unbinder {
  public DailyTaskShareDialog target;

  public View closeView;

  @UiThread
  public DailyTaskShareDialog_ViewBinding(DailyTaskShareDialog target, View source) {
    this.target = target;

    View view;
    // These required lookups fail when the layout lacks the id or the view has a different type.
    target.prizeTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_prize_txt, "field 'prizeTxt'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.share_dialog_close_layout, "method 'close'");
    closeView = view;
    // Debounced, so taps that arrive together produce a single close call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTaskShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeTxt = null;
    target.mGridView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
