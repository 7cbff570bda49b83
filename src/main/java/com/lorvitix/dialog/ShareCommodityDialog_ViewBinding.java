/*
 * Generated ButterKnife binding that fills ShareCommodityDialog's annotated view fields from the
 * inflated layout and wires the cancel button to cancel(); unbind clears both.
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

public class ShareCommodityDialog_ViewBinding implements Unbinder {
  private ShareCommodityDialog target;

  private View viewSource;

  @UiThread
  public ShareCommodityDialog_ViewBinding(final ShareCommodityDialog dialog, View source) {
    this.target = dialog;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has a different type.
    dialog.skipTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_skip, "field 'skipTxt'", TextView.class);
    dialog.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view, "field 'mGridView'", GridView.class);
    dialog.titleTxt = Utils.findRequiredViewAsType(source, R.id.share_dialog_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_dialog_cancel, "method 'cancel'");
    viewSource = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps call
    // cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTxt = null;
    target.mGridView = null;
    target.titleTxt = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
