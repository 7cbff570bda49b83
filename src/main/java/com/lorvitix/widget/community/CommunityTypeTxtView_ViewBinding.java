/*
 * Looks up type_btn in the given root, which is the view itself for the one-argument constructor,
 * and assigns it to typeBtn, failing with an exception if it is missing or not a TextView. unbind
 * clears the field and throws if it is called a second time.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityTypeTxtView_ViewBinding implements Unbinder {
  private CommunityTypeTxtView target;

  @UiThread
  public CommunityTypeTxtView_ViewBinding(CommunityTypeTxtView target) {
    this(target, target);
  }

  @UiThread
  public CommunityTypeTxtView_ViewBinding(CommunityTypeTxtView target, View source) {
    this.target = target;

    target.typeBtn = Utils.findRequiredViewAsType(source, R.id.type_btn, "field 'typeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTypeTxtView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeBtn = null;
  }
}
