/*
 * Butter Knife binding for the shortcut view: it finds the header title, the tip text and the
 * shortcut grid in the inflated layout and writes them into the view's fields. unbind nulls all
 * three fields and can run only once.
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

public class MineShortCuView_ViewBinding implements Unbinder {
  public MineShortCuView target;

  @UiThread
  public MineShortCuView_ViewBinding(MineShortCuView target) {
    this(target, target);
  }

  @UiThread
  public MineShortCuView_ViewBinding(MineShortCuView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another type, so a
    // layout change that drops one of these views fails here.
    target.mineShortCutTitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_title_txt, "field 'mineShortCutTitleTxt'", TextView.class);
    target.mineShortCutTipTxt = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_tip_txt, "field 'mineShortCutTipTxt'", TextView.class);
    target.mineShortCutGridView = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_grid_view, "field 'mineShortCutGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineShortCuView target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineShortCutTitleTxt = null;
    target.mineShortCutTipTxt = null;
    target.mineShortCutGridView = null;
  }
}
