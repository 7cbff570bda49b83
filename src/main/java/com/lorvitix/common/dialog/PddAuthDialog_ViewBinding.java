/*
 * Wires PddAuthDialog's four public view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor fills the fields; unbind nulls them and drops the target,
 * so a second call to unbind fails.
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

public class PddAuthDialog_ViewBinding implements Unbinder {
  public PddAuthDialog target;

  @UiThread
  public PddAuthDialog_ViewBinding(PddAuthDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class; the quoted
    // text names the field in the error raised if the view is missing.
    target.dialogPddAuthCloseLayout = Utils.findRequiredViewAsType(source, R.id.dialog_pdd_auth_close_layout, "field 'dialogPddAuthCloseLayout'", RelativeLayout.class);
    target.dialogPddAuthTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_pdd_auth_title_txt, "field 'dialogPddAuthTitleTxt'", TextView.class);
    target.dialogPddAuthContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_pdd_auth_content_txt, "field 'dialogPddAuthContentTxt'", TextView.class);
    target.dialogPddAuthGoTxt = Utils.findRequiredViewAsType(source, R.id.dialog_pdd_auth_go_txt, "field 'dialogPddAuthGoTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddAuthDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding keeps no reference to the dialog
    // afterwards.
    this.target = null;

    target.dialogPddAuthCloseLayout = null;
    target.dialogPddAuthTitleTxt = null;
    target.dialogPddAuthContentTxt = null;
    target.dialogPddAuthGoTxt = null;
  }
}
