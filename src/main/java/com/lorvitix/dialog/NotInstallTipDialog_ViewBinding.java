/*
 * Assigns the four views that NotInstallTipDialog declares with BindView, found by id in the
 * source hierarchy, and clears them in unbind. It sets no click listeners; the close area's
 * listener is added by the dialog's initUI, which therefore needs these fields assigned first.
 * unbind clears target before the fields, so calling it twice throws.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class NotInstallTipDialog_ViewBinding implements Unbinder {
  public NotInstallTipDialog target;

  @UiThread
  public NotInstallTipDialog_ViewBinding(NotInstallTipDialog target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent from source or the view is not a
    // RelativeLayout.
    target.dialogNotInstallTipCloseLayout = Utils.findRequiredViewAsType(source, R.id.dialog_not_install_tip_close_layout, "field 'dialogNotInstallTipCloseLayout'", RelativeLayout.class);
    target.dialogNotInstallTipAppImg = Utils.findRequiredViewAsType(source, R.id.dialog_not_install_tip_app_img, "field 'dialogNotInstallTipAppImg'", ImageView.class);
    target.dialogNotInstallTipTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_not_install_tip_title_txt, "field 'dialogNotInstallTipTitleTxt'", TextView.class);
    target.dialogNotInstallTipContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_not_install_tip_content_txt, "field 'dialogNotInstallTipContentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotInstallTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogNotInstallTipCloseLayout = null;
    target.dialogNotInstallTipAppImg = null;
    target.dialogNotInstallTipTitleTxt = null;
    target.dialogNotInstallTipContentTxt = null;
  }
}
