/*
 * Binds the three views of a MineServiceAdapter row to its ViewHolder fields by id and nulls them
 * on unbind; a missing or mistyped view makes the lookup throw IllegalStateException naming the
 * field.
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

public class MineServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MineServiceAdapter.ViewHolder holder;

  @UiThread
  public MineServiceAdapter$ViewHolder_ViewBinding(MineServiceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.imgView = Utils.findRequiredViewAsType(source, R.id.mine_service_img, "field 'imgView'", ImageView.class);
    holder.txtName = Utils.findRequiredViewAsType(source, R.id.mine_service_txt, "field 'txtName'", TextView.class);
    holder.tipTxt = Utils.findRequiredViewAsType(source, R.id.mine_service_tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineServiceAdapter.ViewHolder target = this.holder;
    // Calling unbind a second time throws because holder is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.imgView = null;
    target.txtName = null;
    target.tipTxt = null;
  }
}
