/*
 * Binds five views of an InstallPermissionDialog layout into the dialog's fields and clears them
 * again. The constructor looks up each view by id with ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing or the view has another type; the quoted field name goes into that
 * error message. unbind must run at most once per binding object, and only after the constructor
 * has run.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class InstallPermissionDialog_ViewBinding implements Unbinder {
  public InstallPermissionDialog target;

  @UiThread
  public InstallPermissionDialog_ViewBinding(InstallPermissionDialog target, View source) {
    this.target = target;

    // Every lookup is required, so inflating a layout without one of these five ids fails here
    // rather than leaving a null field for later code.
    target.installPermissionImg = Utils.findRequiredViewAsType(source, R.id.install_permission_img, "field 'installPermissionImg'", ImageView.class);
    target.installPermissionLayout = Utils.findRequiredViewAsType(source, R.id.install_permission_layout, "field 'installPermissionLayout'", LinearLayout.class);
    target.installPermissionContentTxt = Utils.findRequiredViewAsType(source, R.id.install_permission_content_txt, "field 'installPermissionContentTxt'", TextView.class);
    target.installPermissionStartTxt = Utils.findRequiredViewAsType(source, R.id.install_permission_start_txt, "field 'installPermissionStartTxt'", TextView.class);
    target.installPermissionRejectTxt = Utils.findRequiredViewAsType(source, R.id.install_permission_reject_txt, "field 'installPermissionRejectTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallPermissionDialog target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from nulling
    // fields of a dialog that may have been bound again since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above fires even if a
    // later line throws.
    this.target = null;

    target.installPermissionImg = null;
    target.installPermissionLayout = null;
    target.installPermissionContentTxt = null;
    target.installPermissionStartTxt = null;
    target.installPermissionRejectTxt = null;
  }
}
