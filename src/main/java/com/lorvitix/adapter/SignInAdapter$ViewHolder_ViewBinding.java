/*
 * Wires a SignInAdapter.ViewHolder to its list row: the constructor finds the two connector views,
 * the day text, the reward layout and the reward text by id. unbind() nulls all five holder fields
 * and its own target, after which a second unbind() throws.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SignInAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SignInAdapter.ViewHolder target;

  @UiThread
  public SignInAdapter$ViewHolder_ViewBinding(SignInAdapter.ViewHolder target, View source) {
    this.target = target;

    // The connectors are looked up as plain View with findRequiredView, so no type check applies;
    // the other three are checked against their declared types.
    target.connectLeft = Utils.findRequiredView(source, R.id.signin_connect_left, "field 'connectLeft'");
    target.connectRight = Utils.findRequiredView(source, R.id.signin_connect_right, "field 'connectRight'");
    target.continueTime = Utils.findRequiredViewAsType(source, R.id.signin_continuetime, "field 'continueTime'", TextView.class);
    target.centLayout = Utils.findRequiredViewAsType(source, R.id.signin_centlayout, "field 'centLayout'", RelativeLayout.class);
    target.earnCent = Utils.findRequiredViewAsType(source, R.id.signin_cent, "field 'earnCent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectLeft = null;
    target.connectRight = null;
    target.continueTime = null;
    target.centLayout = null;
    target.earnCent = null;
  }
}
