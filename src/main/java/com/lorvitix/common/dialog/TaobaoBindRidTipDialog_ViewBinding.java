/*
 * Connects TaobaoBindRidTipDialog's four public view fields to the views with matching ids under a
 * source view, and clears them again on unbind. The constructor runs on the UI thread once the
 * layout exists, and unbind may then be called once.
 */
package com.lorvitix.common.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaobaoBindRidTipDialog_ViewBinding implements Unbinder {
  public TaobaoBindRidTipDialog target;

  @UiThread
  public TaobaoBindRidTipDialog_ViewBinding(TaobaoBindRidTipDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout change fails here rather than as a later null.
    target.dialogTaobaoBindRidTipCloseLayout = Utils.findRequiredViewAsType(source, R.id.dialog_taobao_bind_rid_tip_close_layout, "field 'dialogTaobaoBindRidTipCloseLayout'", RelativeLayout.class);
    target.dialogTaobaoBindRidTipTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_taobao_bind_rid_tip_title_txt, "field 'dialogTaobaoBindRidTipTitleTxt'", TextView.class);
    target.dialogTaobaoBindRidTipContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_taobao_bind_rid_tip_content_txt, "field 'dialogTaobaoBindRidTipContentTxt'", TextView.class);
    target.dialogTaobaoBindRidTipGoTxt = Utils.findRequiredViewAsType(source, R.id.dialog_taobao_bind_rid_tip_go_txt, "field 'dialogTaobaoBindRidTipGoTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoBindRidTipDialog target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTaobaoBindRidTipCloseLayout = null;
    target.dialogTaobaoBindRidTipTitleTxt = null;
    target.dialogTaobaoBindRidTipContentTxt = null;
    target.dialogTaobaoBindRidTipGoTxt = null;
  }
}
