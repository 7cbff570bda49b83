/*
 * Binds SignInNavBarView's back button, exchange text and title text by id, and clears them on
 * unbind. Binding fails at once if any of the three ids is missing or has the wrong type, and
 * unbind throws if it is called a second time.
 */
package com.lorvitix.user.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SignInNavBarView_ViewBinding implements Unbinder {
  public SignInNavBarView target;

  @UiThread
  public SignInNavBarView_ViewBinding(SignInNavBarView target) {
    // Uses the view itself as the lookup root, so the ids must be among its own descendants.
    this(target, target);
  }

  @UiThread
  public SignInNavBarView_ViewBinding(SignInNavBarView target, View source) {
    this.target = target;

    target.navBarBack = Utils.findRequiredViewAsType(source, R.id.navbar_back, "field 'navBarBack'", ImageView.class);
    target.navBarExchangeTxt = Utils.findRequiredViewAsType(source, R.id.navbar_exchange_txt, "field 'navBarExchangeTxt'", TextView.class);
    target.navBarTitleTxt = Utils.findRequiredViewAsType(source, R.id.navbar_title_txt, "field 'navBarTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInNavBarView target = this.target;
    // target becomes null after the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarBack = null;
    target.navBarExchangeTxt = null;
    target.navBarTitleTxt = null;
  }
}
