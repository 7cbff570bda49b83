/*
 * Binds AttentWeiXinActivity to its views in ButterKnife style. The constructor finds the code
 * text view and two clickable views under the given root. It routes their clicks to recieveAction
 * and doCopyAction through debounced listeners and keeps both views so unbind can detach them.
 * unbind clears the target first, so it works once; a second call throws.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * The binding of AttentWeiXinActivity$$ViewBinder in the form ButterKnife.bind looks up.
 */
public class AttentWeiXinActivity_ViewBinding implements Unbinder {
  public AttentWeiXinActivity target;

  public View recieveView;

  public View invitationLayoutView;

  @UiThread
  public AttentWeiXinActivity_ViewBinding(AttentWeiXinActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentWeiXinActivity_ViewBinding(final AttentWeiXinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field or method in
    // that error message.
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.attantion_wechat_invitationcode, "field 'mCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attantion_wechat_recieve, "method 'recieveAction'");
    recieveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recieveAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.attantion_wechat_invitationlayout, "method 'doCopyAction'");
    invitationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCopyAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentWeiXinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up is what makes a second unbind hit the exception above.
    this.target = null;

    target.mCodeText = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from
    // outliving the binding.
    recieveView.setOnClickListener(null);
    recieveView = null;
    invitationLayoutView.setOnClickListener(null);
    invitationLayoutView = null;
  }
}
