/*
 * Binds DebugActivity's custom-host EditText by id and clears it in unbind(), which throws if
 * called a second time.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class DebugActivity_ViewBinding implements Unbinder {
  public DebugActivity target;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an EditText.
    target.defineEdit = Utils.findRequiredViewAsType(source, R.id.define_model, "field 'defineEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defineEdit = null;
  }
}
