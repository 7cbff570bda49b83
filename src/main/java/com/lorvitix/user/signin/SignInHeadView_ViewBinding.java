/*
 * Binds every view field of a SignInHeadView to its child in a layout by resource id, and clears
 * those fields again on unbind. The constructor looks up each id in the source view through
 * ButterKnife's Utils, which fails at once with the quoted field description when a view is
 * missing or has the wrong type. A layout change that drops or retypes an id therefore breaks at
 * bind time rather than later. The binding holds the target until unbind runs, and unbind may run
 * only once per binding.
 */
package com.lorvitix.user.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SignInHeadView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled in; set to null by unbind so that a second unbind can be
   * detected.
   */
  public SignInHeadView target;

  /**
   * The single-argument form binds the view against itself, so every id must be found among the
   * view's own descendants.
   */
  @UiThread
  public SignInHeadView_ViewBinding(SignInHeadView target) {
    this(target, target);
  }

  @UiThread
  public SignInHeadView_ViewBinding(SignInHeadView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // is not an instance of the given class; lookups run in order, so the first failing id stops
    // all later ones.
    target.signInHeadImg = Utils.findRequiredViewAsType(source, R.id.sign_in_head_img, "field 'signInHeadImg'", ImageView.class);
    target.signInInfoLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_info_layout, "field 'signInInfoLayout'", LinearLayout.class);
    target.signInHeadRecylerView = Utils.findRequiredViewAsType(source, R.id.sign_in_head_recycler_view, "field 'signInHeadRecylerView'", RecyclerView.class);
    target.signInHeadCoinTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_head_coin_txt, "field 'signInHeadCoinTxt'", TextView.class);
    target.signInHeadRmbTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_head_rmb_txt, "field 'signInHeadRmbTxt'", TextView.class);
    target.signInHeadCashLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_head_cash_layout, "field 'signInHeadCashLayout'", LinearLayout.class);
    target.signInHeadVipImg = Utils.findRequiredViewAsType(source, R.id.sign_in_head_vip_img, "field 'signInHeadVipImg'", ImageView.class);
    target.signInHeadVipTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_head_vip_txt, "field 'signInHeadVipTxt'", TextView.class);
    target.signInHeadNumTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_head_num_txt, "field 'signInHeadNumTxt'", TextView.class);
    target.signInHeadDescLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_head_desc_layout, "field 'signInHeadDescLayout'", LinearLayout.class);
    target.signInHeadActionLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_head_action_layout, "field 'signInHeadActionLayout'", LinearLayout.class);
    target.signInHeadActionImg = Utils.findRequiredViewAsType(source, R.id.sign_in_head_action_img, "field 'signInHeadActionImg'", ImageView.class);
    target.signInHeadActionTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_head_action_txt, "field 'signInHeadActionTxt'", TextView.class);
    target.signInHeadCoinLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_head_coin_layout, "field 'signInHeadCoinLayout'", LinearLayout.class);
    target.signInHeadTipLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_head_tip_layout, "field 'signInHeadTipLayout'", LinearLayout.class);
    target.signInHeadTipText = Utils.findRequiredViewAsType(source, R.id.sign_in_head_tip_text, "field 'signInHeadTipText'", TextView.class);
    // Only this field is found without a type check, so it is bound as a plain View and any widget
    // type in the layout is accepted.
    target.signInHeadLockLayout = Utils.findRequiredView(source, R.id.sign_in_head_lock_layout, "field 'signInHeadLockLayout'");
    target.signInHeadLockTitle = Utils.findRequiredViewAsType(source, R.id.sign_in_head_lock_title, "field 'signInHeadLockTitle'", TextView.class);
    target.signInHeadLockDesc = Utils.findRequiredViewAsType(source, R.id.sign_in_head_lock_desc, "field 'signInHeadLockDesc'", TextView.class);
    target.signInHeadOrderDay = Utils.findRequiredViewAsType(source, R.id.sign_in_head_order_day, "field 'signInHeadOrderDay'", TextView.class);
    target.signInHeadOrderDesc = Utils.findRequiredViewAsType(source, R.id.sign_in_head_order_desc, "field 'signInHeadOrderDesc'", TextView.class);
    target.signInHeadOrderValue = Utils.findRequiredViewAsType(source, R.id.sign_in_head_order_value, "field 'signInHeadOrderValue'", TextView.class);
    target.signInHeadInviteDay = Utils.findRequiredViewAsType(source, R.id.sign_in_head_invite_day, "field 'signInHeadInviteDay'", TextView.class);
    target.signInHeadInviteDesc = Utils.findRequiredViewAsType(source, R.id.sign_in_head_invite_desc, "field 'signInHeadInviteDesc'", TextView.class);
    target.signInHeadInviteValue = Utils.findRequiredViewAsType(source, R.id.sign_in_head_invite_value, "field 'signInHeadInviteValue'", TextView.class);
  }

  /**
   * Runs on the UI thread like the constructors; because of CallSuper, a subclass that overrides
   * it has to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInHeadView target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its own reference to the view before the fields are
    // reset.
    this.target = null;

    // After these assignments the SignInHeadView no longer references its old child views, and any
    // use of a field before binding again gives a NullPointerException.
    target.signInHeadImg = null;
    target.signInInfoLayout = null;
    target.signInHeadRecylerView = null;
    target.signInHeadCoinTxt = null;
    target.signInHeadRmbTxt = null;
    target.signInHeadCashLayout = null;
    target.signInHeadVipImg = null;
    target.signInHeadVipTxt = null;
    target.signInHeadNumTxt = null;
    target.signInHeadDescLayout = null;
    target.signInHeadActionLayout = null;
    target.signInHeadActionImg = null;
    target.signInHeadActionTxt = null;
    target.signInHeadCoinLayout = null;
    target.signInHeadTipLayout = null;
    target.signInHeadTipText = null;
    target.signInHeadLockLayout = null;
    target.signInHeadLockTitle = null;
    target.signInHeadLockDesc = null;
    target.signInHeadOrderDay = null;
    target.signInHeadOrderDesc = null;
    target.signInHeadOrderValue = null;
    target.signInHeadInviteDay = null;
    target.signInHeadInviteDesc = null;
    target.signInHeadInviteValue = null;
  }
}
