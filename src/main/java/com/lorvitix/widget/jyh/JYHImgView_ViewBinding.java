/*
 * Fills the imgs_layout container of JYHImgView by id from a source view, which defaults to the
 * target itself, and clears it on unbind.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHImgView_ViewBinding implements Unbinder {
  private JYHImgView target;

  @UiThread
  public JYHImgView_ViewBinding(JYHImgView target) {
    this(target, target);
  }

  @UiThread
  public JYHImgView_ViewBinding(JYHImgView target, View source) {
    this.target = target;

    // Throws if imgs_layout is missing or is not a LinearLayout.
    target.imgsLayout = Utils.findRequiredViewAsType(source, R.id.imgs_layout, "field 'imgsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHImgView target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgsLayout = null;
  }
}
