/*
 * ButterKnife binding for HWSHomeDetailHeadView. The constructor looks up four text views in a
 * source view and assigns them to the target's fields. unbind clears those fields and the target
 * reference; a second unbind throws IllegalStateException.
 */
package com.lorvitix.widget.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HWSHomeDetailHeadView_ViewBinding implements Unbinder {
  private HWSHomeDetailHeadView target;

  @UiThread
  public HWSHomeDetailHeadView_ViewBinding(HWSHomeDetailHeadView target) {
    // Searches the target view itself for the bound ids.
    this(target, target);
  }

  @UiThread
  public HWSHomeDetailHeadView_ViewBinding(HWSHomeDetailHeadView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.nickTxt = Utils.findRequiredViewAsType(source, R.id.nick_txt, "field 'nickTxt'", TextView.class);
    target.introTxt = Utils.findRequiredViewAsType(source, R.id.intro_txt, "field 'introTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.hws_count_txt, "field 'countTxt'", TextView.class);
    target.favoriteTxt = Utils.findRequiredViewAsType(source, R.id.hws_favorite_txt, "field 'favoriteTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSHomeDetailHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickTxt = null;
    target.introTxt = null;
    target.countTxt = null;
    target.favoriteTxt = null;
  }
}
