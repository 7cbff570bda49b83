/*
 * Looks up four required child views of a source view by id, checks each one's class and stores it
 * in the matching field of a CommunityAtentStatus2View; unbind nulls the same fields. The
 * one-argument constructor uses the target itself as the source, and a binding can be unbound only
 * once.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Binds the view's fields from source (ButterKnife 10 form of CommunityAtentStatus2View$$ViewBinder).
 */
public class CommunityAtentStatus2View_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that is how a second unbind is caught.
   */
  public CommunityAtentStatus2View target;

  @UiThread
  public CommunityAtentStatus2View_ViewBinding(CommunityAtentStatus2View target) {
    this(target, target);
  }

  @UiThread
  public CommunityAtentStatus2View_ViewBinding(CommunityAtentStatus2View target, View source) {
    // Each lookup throws if its id is missing or the view has another class, and any fields
    // assigned before it stay set.
    this.target = target;

    target.statusImg = Utils.findRequiredViewAsType(source, R.id.attentstatus2_img, "field 'statusImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.attentstatus2_txt, "field 'statusTxt'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAtentStatus2View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImg = null;
    target.statusTxt = null;
    target.statusLayout = null;
    target.chatLayout = null;
  }
}
