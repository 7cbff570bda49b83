/*
 * Finds the six child views of one seminar grid cell by resource id and stores them in
 * SeminarAdapter.ViewHolder fields, then clears them on unbind. The holder's constructor reads
 * containerLayout right after super returns, so these fields must be bound by then. A second
 * unbind throws because the target is already cleared.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SeminarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeminarAdapter.ViewHolder target;

  @UiThread
  public SeminarAdapter$ViewHolder_ViewBinding(SeminarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.seminar_detail_txt, "field 'detailTxt'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.seminar_icon_img, "field 'iconImg'", ImageView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.seminar_layout, "field 'containerLayout'", LinearLayout.class);
    // The three dividers are fetched as plain View with no class check, which is enough for the
    // adapter to toggle their visibility.
    target.centerDivider = Utils.findRequiredView(source, R.id.center_divider, "field 'centerDivider'");
    target.bottomLeftDivider = Utils.findRequiredView(source, R.id.bottom_left_divider, "field 'bottomLeftDivider'");
    target.bottomRightDivider = Utils.findRequiredView(source, R.id.bottom_right_divider, "field 'bottomRightDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeminarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw rather than pass silently.
    this.target = null;

    target.detailTxt = null;
    target.iconImg = null;
    target.containerLayout = null;
    target.centerDivider = null;
    target.bottomLeftDivider = null;
    target.bottomRightDivider = null;
  }
}
