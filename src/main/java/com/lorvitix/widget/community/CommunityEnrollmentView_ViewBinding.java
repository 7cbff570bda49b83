/*
 * Binds the enrollmentTxt field of a CommunityEnrollmentView to the TextView with id
 * enrollment_txt inside a source view, and releases it again in unbind. The one-argument
 * constructor uses the view itself as the source.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityEnrollmentView_ViewBinding implements Unbinder {
  private CommunityEnrollmentView target;

  @UiThread
  public CommunityEnrollmentView_ViewBinding(CommunityEnrollmentView target) {
    this(target, target);
  }

  @UiThread
  public CommunityEnrollmentView_ViewBinding(CommunityEnrollmentView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not a TextView, so binding fails at construction time rather than later.
    target.enrollmentTxt = Utils.findRequiredViewAsType(source, R.id.enrollment_txt, "field 'enrollmentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityEnrollmentView target = this.target;
    // Nulling target below makes a second unbind call fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enrollmentTxt = null;
  }
}
