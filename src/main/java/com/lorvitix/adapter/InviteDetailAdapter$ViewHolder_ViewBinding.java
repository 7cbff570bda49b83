/*
 * Binds the six TextView fields of an InviteDetailAdapter.ViewHolder to their views in an inflated
 * row, and clears them again. The constructor looks up each view by id under the given source
 * view. unbind nulls the same fields and may run only once.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class InviteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InviteDetailAdapter.ViewHolder target;

  @UiThread
  public InviteDetailAdapter$ViewHolder_ViewBinding(InviteDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the row
    // layout must contain all six ids.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.invite_detail_item_name_text, "field 'nickname'", TextView.class);
    target.jifenbaoTxt = Utils.findRequiredViewAsType(source, R.id.invite_detail_item_jfb_text, "field 'jifenbaoTxt'", TextView.class);
    target.jifenbaoTipTxt = Utils.findRequiredViewAsType(source, R.id.invite_detail_item_jfb_tip, "field 'jifenbaoTipTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.invite_detail_item_time, "field 'timeTxt'", TextView.class);
    target.relateTxt = Utils.findRequiredViewAsType(source, R.id.invite_detail_item_relate, "field 'relateTxt'", TextView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.invite_detail_item_remark, "field 'remarkTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.jifenbaoTxt = null;
    target.jifenbaoTipTxt = null;
    target.timeTxt = null;
    target.relateTxt = null;
    target.remarkTxt = null;
  }
}
