/*
 * Connects a CommunityAttentView to its label. The constructor stores the TextView found by id in
 * attentTxt, and unbind clears it.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityAttentView_ViewBinding implements Unbinder {
  private CommunityAttentView target;

  @UiThread
  public CommunityAttentView_ViewBinding(CommunityAttentView target) {
    this(target, target);
  }

  @UiThread
  public CommunityAttentView_ViewBinding(CommunityAttentView target, View source) {
    this.target = target;

    target.attentTxt = Utils.findRequiredViewAsType(source, R.id.attent_txt, "field 'attentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAttentView target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentTxt = null;
  }
}
