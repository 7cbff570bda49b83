/*
 * Wires TrackOrderDialog's text fields and container layout to views under a source view, and
 * routes clicks on the container and the dismiss area into the dialog's onViewClicked. Both
 * clickable views are kept in fields so unbind can detach their listeners as well as clear the
 * dialog's view references.
 */
package com.lorvitix.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TrackOrderDialog_ViewBinding implements Unbinder {
  public TrackOrderDialog target;

  public View containerView;

  public View dismissView;

  @UiThread
  public TrackOrderDialog_ViewBinding(TrackOrderDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTrackOrderTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_track_order_title_txt, "field 'dialogTrackOrderTitleTxt'", TextView.class);
    target.dialogTrackOrderCountTxt = Utils.findRequiredViewAsType(source, R.id.dialog_track_order_count_txt, "field 'dialogTrackOrderCountTxt'", TextView.class);
    target.dialogTrackOrderContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_track_order_content_txt, "field 'dialogTrackOrderContentTxt'", TextView.class);
    // The container is both a bound field and a click target, so it is looked up once as a plain
    // view, cast to LinearLayout for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.dialog_track_order_container_layout, "field 'dialogTrackOrderContainerLayout' and method 'onViewClicked'");
    target.dialogTrackOrderContainerLayout = Utils.castView(view, R.id.dialog_track_order_container_layout, "field 'dialogTrackOrderContainerLayout'", LinearLayout.class);
    containerView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap starts MessageActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dismiss area has no field in the dialog; only this binding keeps it, so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.dialog_track_order_dismiss_layout, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTrackOrderTitleTxt = null;
    target.dialogTrackOrderCountTxt = null;
    target.dialogTrackOrderContentTxt = null;
    target.dialogTrackOrderContainerLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released dialog.
    containerView.setOnClickListener(null);
    containerView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
