/*
 * Binds detailTxt of a CommunityHeadSeminarDetailView to the TextView with id seminar_detail_txt
 * in a source view, and clears that reference in unbind. With one argument, the target view is
 * also the source searched.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityHeadSeminarDetailView_ViewBinding implements Unbinder {
  private CommunityHeadSeminarDetailView target;

  @UiThread
  public CommunityHeadSeminarDetailView_ViewBinding(CommunityHeadSeminarDetailView target) {
    this(target, target);
  }

  @UiThread
  public CommunityHeadSeminarDetailView_ViewBinding(CommunityHeadSeminarDetailView target,
      View source) {
    this.target = target;

    // Throws during binding if seminar_detail_txt is missing or is not a TextView.
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.seminar_detail_txt, "field 'detailTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHeadSeminarDetailView target = this.target;
    // Only the first unbind succeeds, because it nulls target; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTxt = null;
  }
}
