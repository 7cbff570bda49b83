/*
 * Binds eight views of IntegralShopActivity's layout into its fields and clears them again. The
 * one-argument constructor searches the window's decor view and the two-argument one searches a
 * given root; each lookup fails at once if the id is missing or the view has another type. unbind
 * nulls the held activity before clearing the fields, so it may run only once per binding.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.InnerAdvertiseView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.SpanTextView;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  public IntegralShopActivity target;

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopActivity_ViewBinding(IntegralShopActivity target, View source) {
    this.target = target;

    // The quoted field names only feed the error message raised when a lookup fails, so they
    // should match the real field names.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_listview, "field 'mListView'", PullRefreshListView.class);
    target.centIntegralLayout = Utils.findRequiredViewAsType(source, R.id.centintegrallayout, "field 'centIntegralLayout'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.centTxt = Utils.findRequiredViewAsType(source, R.id.cent, "field 'centTxt'", TextView.class);
    target.integralTxt = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integralTxt'", TextView.class);
    target.exchangeTipTxt = Utils.findRequiredViewAsType(source, R.id.exchange_tip, "field 'exchangeTipTxt'", SpanTextView.class);
    target.innerAdvertiseView = Utils.findRequiredViewAsType(source, R.id.innerAdvertiseView, "field 'innerAdvertiseView'", InnerAdvertiseView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_right_text, "field 'mRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.centIntegralLayout = null;
    target.tipLayout = null;
    target.centTxt = null;
    target.integralTxt = null;
    target.exchangeTipTxt = null;
    target.innerAdvertiseView = null;
    target.mRightText = null;
  }
}
