/*
 * Butter Knife binding for one shortcut grid cell: it finds the icon, label, tip badge and corner
 * image in the item view and stores them in the holder, then clears all four fields on unbind.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MineShortCutAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MineShortCutAdapter.ViewHolder target;

  @UiThread
  public MineShortCutAdapter$ViewHolder_ViewBinding(MineShortCutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup runs against the cell's own root view, so the ids have to exist in the item
    // layout.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_img, "field 'imgView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_txt, "field 'txtName'", TextView.class);
    target.tipImg = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_tip_img, "field 'tipImg'", ImageView.class);
    target.cornerImg = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_corner_img, "field 'cornerImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineShortCutAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null and any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtName = null;
    target.tipImg = null;
    target.cornerImg = null;
  }
}
