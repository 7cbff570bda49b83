/*
 * Assigns MineTopNumView's number and caption text views from views found by id, and clears them
 * on unbind. With the one-argument constructor, the view searches itself. Missing ids fail at bind
 * time because both lookups are required. unbind is one-shot: a second call throws
 * IllegalStateException.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MineTopNumView_ViewBinding implements Unbinder {
  public MineTopNumView target;

  @UiThread
  public MineTopNumView_ViewBinding(MineTopNumView target) {
    this(target, target);
  }

  @UiThread
  public MineTopNumView_ViewBinding(MineTopNumView target, View source) {
    this.target = target;

    target.topNumDinTxt = Utils.findRequiredViewAsType(source, R.id.top_num_din_txt, "field 'topNumDinTxt'", TextView.class);
    target.topNumTipTxt = Utils.findRequiredViewAsType(source, R.id.top_num_tip_txt, "field 'topNumTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTopNumView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNumDinTxt = null;
    target.topNumTipTxt = null;
  }
}
