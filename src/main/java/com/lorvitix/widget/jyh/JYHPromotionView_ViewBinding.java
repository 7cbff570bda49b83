/*
 * Connects the six view fields of a JYHPromotionView to the views with matching ids under a source
 * view, and unbind sets them all back to null. The one-argument form uses the target as the
 * source.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHPromotionView_ViewBinding implements Unbinder {
  private JYHPromotionView target;

  @UiThread
  public JYHPromotionView_ViewBinding(JYHPromotionView target) {
    this(target, target);
  }

  @UiThread
  public JYHPromotionView_ViewBinding(JYHPromotionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class differs, and the quoted field
    // text appears in that error.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.pic_img, "field 'picImg'", ImageView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    target.timeTipTxt = Utils.findRequiredViewAsType(source, R.id.time_tip_txt, "field 'timeTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHPromotionView target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.titleTxt = null;
    target.timeTxt = null;
    target.picImg = null;
    target.descTxt = null;
    target.timeTipTxt = null;
  }
}
