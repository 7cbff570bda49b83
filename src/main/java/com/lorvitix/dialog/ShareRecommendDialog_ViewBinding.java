/*
 * Connects ShareRecommendDialog to its inflated layout. The constructor looks up the grid and the
 * cancel button by id, stores the grid in target.mGridView and routes button clicks to
 * target.cancel() through a debouncing listener. unbind reverses this and may run once only; a
 * second call finds target null and throws IllegalStateException.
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

/**
 * ShareRecommendDialog 视图绑定
 */
public class ShareRecommendDialog_ViewBinding implements Unbinder {
  public ShareRecommendDialog target;

  public View view8;

  @UiThread
  public ShareRecommendDialog_ViewBinding(final ShareRecommendDialog target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.share_dialog_grid_view,
        "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.share_dialog_cancel, "method 'cancel'");
    // Kept so unbind can detach the click listener.
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareRecommendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    view8.setOnClickListener(null);
    view8 = null;
  }
}
