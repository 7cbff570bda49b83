/*
 * Fills MineNavBarView's nine view fields from a source view by id and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws a message naming
 * the field if the view is missing or of another type. The one-argument constructor searches the
 * target itself. unbind works once: it nulls the target reference and every bound field.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.MessageView;

public class MineNavBarView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second call is detected.
   */
  public MineNavBarView target;

  @UiThread
  public MineNavBarView_ViewBinding(MineNavBarView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public MineNavBarView_ViewBinding(MineNavBarView target, View source) {
    this.target = target;

    target.mineNavBarInviteLayout = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_invite_layout, "field 'mineNavBarInviteLayout'", LinearLayout.class);
    target.mineNavBarInviteOutLayout = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_invite_out_layout, "field 'mineNavBarInviteOutLayout'", LinearLayout.class);
    target.mineNavBarSettingLayout = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_setting_layout, "field 'mineNavBarSettingLayout'", RelativeLayout.class);
    target.mineNavBarSettingNewTxt = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_setting_new_txt, "field 'mineNavBarSettingNewTxt'", TextView.class);
    target.mineNavBarMessageView = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_message_view, "field 'mineNavBarMessageView'", MessageView.class);
    target.mineNavBarSigninLayout = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_signin_layout, "field 'mineNavBarSigninLayout'", RelativeLayout.class);
    target.mineTitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_title_txt, "field 'mineTitleTxt'", TextView.class);
    target.mineNavBarSculptureLayout = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_sculpture_layout, "field 'mineNavBarSculptureLayout'", RelativeLayout.class);
    target.mineNavBarSculptureImg = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_sculpture_img, "field 'mineNavBarSculptureImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNavBarView target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any MineNavBarView method that touches these fields would throw
    // NullPointerException.
    target.mineNavBarInviteLayout = null;
    target.mineNavBarInviteOutLayout = null;
    target.mineNavBarSettingLayout = null;
    target.mineNavBarSettingNewTxt = null;
    target.mineNavBarMessageView = null;
    target.mineNavBarSigninLayout = null;
    target.mineTitleTxt = null;
    target.mineNavBarSculptureLayout = null;
    target.mineNavBarSculptureImg = null;
  }
}
