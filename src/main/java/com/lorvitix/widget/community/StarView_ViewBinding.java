/*
 * Fills StarView's image, text and container fields by id from source, checking each against its
 * expected type, and clears all three on unbind. A missing id or a wrong type makes the lookup
 * throw, and a second unbind throws IllegalStateException.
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

public class StarView_ViewBinding implements Unbinder {
  private StarView target;

  @UiThread
  public StarView_ViewBinding(StarView target) {
    // With one argument the target is searched as its own source, whereas StarView binds with its
    // inflated child view.
    this(target, target);
  }

  @UiThread
  public StarView_ViewBinding(StarView target, View source) {
    this.target = target;

    target.starImg = Utils.findRequiredViewAsType(source, R.id.star_img, "field 'starImg'", ImageView.class);
    target.starTxt = Utils.findRequiredViewAsType(source, R.id.star_txt, "field 'starTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starImg = null;
    target.starTxt = null;
    target.containerLayout = null;
  }
}
