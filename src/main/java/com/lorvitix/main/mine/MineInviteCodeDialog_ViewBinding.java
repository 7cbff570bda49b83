/*
 * Binds the six view fields of a MineInviteCodeDialog to children of a given source view by id and
 * clears them on unbind. Only the two-argument constructor exists, so the caller must supply the
 * dialog's content view as the source. Each lookup raises an exception if its id is missing or the
 * view has another type.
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

public class MineInviteCodeDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a second unbind throw.
   */
  public MineInviteCodeDialog target;

  @UiThread
  public MineInviteCodeDialog_ViewBinding(MineInviteCodeDialog target, View source) {
    this.target = target;

    target.mineInviteCodeCloseImg = Utils.findRequiredViewAsType(source, R.id.dialog_mine_invite_code_close_img, "field 'mineInviteCodeCloseImg'", ImageView.class);
    target.mineInviteCodeQrcodeImg = Utils.findRequiredViewAsType(source, R.id.dialog_mine_invite_code_qrcode_img, "field 'mineInviteCodeQrcodeImg'", ImageView.class);
    target.mineInviteCodeCodeTxt = Utils.findRequiredViewAsType(source, R.id.dialog_mine_invite_code_code_txt, "field 'mineInviteCodeCodeTxt'", TextView.class);
    target.mineInviteCodeCopyTxt = Utils.findRequiredViewAsType(source, R.id.dialog_mine_invite_code_copy_txt, "field 'mineInviteCodeCopyTxt'", TextView.class);
    target.mineInviteCodeSaveTxt = Utils.findRequiredViewAsType(source, R.id.dialog_mine_invite_code_save_txt, "field 'mineInviteCodeSaveTxt'", TextView.class);
    target.dialogMineINvietCodeTopImg = Utils.findRequiredViewAsType(source, R.id.dialog_mine_invite_code_top_img, "field 'dialogMineINvietCodeTopImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInviteCodeDialog target = this.target;
    // Unbinding twice is treated as an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, initUI and its click listeners would meet null fields, so unbinding belongs
    // after the dialog is finished with.
    target.mineInviteCodeCloseImg = null;
    target.mineInviteCodeQrcodeImg = null;
    target.mineInviteCodeCodeTxt = null;
    target.mineInviteCodeCopyTxt = null;
    target.mineInviteCodeSaveTxt = null;
    target.dialogMineINvietCodeTopImg = null;
  }
}
