/*
 * Binds the cover image, icon image, count text and title text of a CommunityHeadSeminarView to
 * views looked up by id in a source view, and nulls all four in unbind. The one-argument
 * constructor searches the target view itself.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityHeadSeminarView_ViewBinding implements Unbinder {
  private CommunityHeadSeminarView target;

  @UiThread
  public CommunityHeadSeminarView_ViewBinding(CommunityHeadSeminarView target) {
    this(target, target);
  }

  @UiThread
  public CommunityHeadSeminarView_ViewBinding(CommunityHeadSeminarView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type. Because the fields are
    // assigned in order, a failure part-way leaves the earlier fields set.
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.seminar_cover_img, "field 'coverImg'", ImageView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.seminar_icon_img, "field 'iconImg'", ImageView.class);
    target.attentCountTxt = Utils.findRequiredViewAsType(source, R.id.seminar_attentcount_txt, "field 'attentCountTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.seminar_title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHeadSeminarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind throws above instead of touching
    // the view again.
    this.target = null;

    // All four references are dropped, letting the inflated views be released along with the
    // binder.
    target.coverImg = null;
    target.iconImg = null;
    target.attentCountTxt = null;
    target.titleTxt = null;
  }
}
