/*
 * Looks up eight views by resource ID under a root view and stores them in fields of a
 * ShakeActivity, then clears those fields on unbind. The one-argument constructor searches the
 * activity's whole window, and unbind may run only once per binding.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.LimitTaskView;
import com.lorvitix.widget.VipLevelView;

public class ShakeActivity_ViewBinding implements Unbinder {
  public ShakeActivity target;

  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target) {
    // The decor view is the window's root, so the ID lookups cover the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the ID is absent or the view has another
    // type; the quoted field name goes into that error message.
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.shake_iconlayout, "field 'iconLayout'", RelativeLayout.class);
    target.shakeLayout = Utils.findRequiredViewAsType(source, R.id.shake_layout, "field 'shakeLayout'", RelativeLayout.class);
    target.timesTxt = Utils.findRequiredViewAsType(source, R.id.shake_times, "field 'timesTxt'", TextView.class);
    target.placedrawSkipLayout = Utils.findRequiredViewAsType(source, R.id.placedraw_skip, "field 'placedrawSkipLayout'", LinearLayout.class);
    target.inviteSkipLayout = Utils.findRequiredViewAsType(source, R.id.invite_skip, "field 'inviteSkipLayout'", LinearLayout.class);
    target.jifenbaoIntroduceTxt = Utils.findRequiredViewAsType(source, R.id.jifenbao_introduce, "field 'jifenbaoIntroduceTxt'", TextView.class);
    target.vipLevelView = Utils.findRequiredViewAsType(source, R.id.viplevel_view, "field 'vipLevelView'", VipLevelView.class);
    target.limitTastView = Utils.findRequiredViewAsType(source, R.id.limit_tast_view, "field 'limitTastView'", LimitTaskView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.iconLayout = null;
    target.shakeLayout = null;
    target.timesTxt = null;
    target.placedrawSkipLayout = null;
    target.inviteSkipLayout = null;
    target.jifenbaoIntroduceTxt = null;
    target.vipLevelView = null;
    target.limitTastView = null;
  }
}
