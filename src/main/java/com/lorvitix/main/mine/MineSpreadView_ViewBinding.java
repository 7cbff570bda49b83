/*
 * Connects MineSpreadView's three public view fields to views found by id in a source view, and
 * clears them again. The one-argument constructor uses the view itself as the source. Each lookup
 * is required, so a missing id or a wrong view type fails at bind time rather than leaving a null
 * field.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class MineSpreadView_ViewBinding implements Unbinder {
  public MineSpreadView target;

  @UiThread
  public MineSpreadView_ViewBinding(MineSpreadView target) {
    this(target, target);
  }

  @UiThread
  public MineSpreadView_ViewBinding(MineSpreadView target, View source) {
    this.target = target;

    target.mineSpreadTitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_spread_title_txt, "field 'mineSpreadTitleTxt'", TextView.class);
    target.mineSpreadTipTxt = Utils.findRequiredViewAsType(source, R.id.mine_spread_tip_txt, "field 'mineSpreadTipTxt'", TextView.class);
    target.mineSpreadGridView = Utils.findRequiredViewAsType(source, R.id.mine_spread_grid_view, "field 'mineSpreadGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSpreadView target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineSpreadTitleTxt = null;
    target.mineSpreadTipTxt = null;
    target.mineSpreadGridView = null;
  }
}
