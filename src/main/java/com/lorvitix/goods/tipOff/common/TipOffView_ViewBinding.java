/*
 * Binds TipOffView's seven view fields to views found by id under a source view, and sets them all
 * back to null on unbind. The one-argument constructor treats the view itself as the source. A
 * lookup fails when its id is missing or the view has another type. Unbind may run only once,
 * since the cleared target makes a second call throw.
 */
package com.lorvitix.goods.tipOff.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TipOffView_ViewBinding implements Unbinder {
  public TipOffView target;

  @UiThread
  public TipOffView_ViewBinding(TipOffView target) {
    this(target, target);
  }

  @UiThread
  public TipOffView_ViewBinding(TipOffView target, View source) {
    this.target = target;

    target.picRecycelerView = Utils.findRequiredViewAsType(source, R.id.tip_off_pic_recycler_view, "field 'picRecycelerView'", RecyclerView.class);
    target.buyRecyclerView = Utils.findRequiredViewAsType(source, R.id.tip_off_buy_recycler_view, "field 'buyRecyclerView'", RecyclerView.class);
    target.tipOffSaveLayout = Utils.findRequiredViewAsType(source, R.id.tip_off_save_layout, "field 'tipOffSaveLayout'", LinearLayout.class);
    target.tipOffCopyLayout = Utils.findRequiredViewAsType(source, R.id.tip_off_copy_layout, "field 'tipOffCopyLayout'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.tip_off_time_txt, "field 'timeTxt'", TextView.class);
    target.tagTxt = Utils.findRequiredViewAsType(source, R.id.tip_off_tag_txt, "field 'tagTxt'", TextView.class);
    // The divider is declared as a plain View, so it is looked up without a type cast.
    target.dividerView = Utils.findRequiredView(source, R.id.tip_off_divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the state check above catches any repeated call.
    this.target = null;

    target.picRecycelerView = null;
    target.buyRecyclerView = null;
    target.tipOffSaveLayout = null;
    target.tipOffCopyLayout = null;
    target.timeTxt = null;
    target.tagTxt = null;
    target.dividerView = null;
  }
}
