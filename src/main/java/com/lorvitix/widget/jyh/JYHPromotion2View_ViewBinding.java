/*
 * Connects the five public view fields of a JYHPromotion2View to the views with matching ids under
 * a source view. unbind sets them back to null. The one-argument constructor searches the target's
 * own view tree.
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
import com.lorvitix.widget.readingarticles.ReadingArticlesStatusView;

public class JYHPromotion2View_ViewBinding implements Unbinder {
  private JYHPromotion2View target;

  @UiThread
  public JYHPromotion2View_ViewBinding(JYHPromotion2View target) {
    this(target, target);
  }

  @UiThread
  public JYHPromotion2View_ViewBinding(JYHPromotion2View target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an error that names the quoted field.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.pic_img, "field 'picImg'", ImageView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusView'", ReadingArticlesStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHPromotion2View target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.titleTxt = null;
    target.picImg = null;
    target.descTxt = null;
    target.statusView = null;
  }
}
