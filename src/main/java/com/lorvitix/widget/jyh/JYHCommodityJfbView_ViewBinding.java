/*
 * Fills and clears the three view fields of JYHCommodityJfbView. The constructor looks up each id
 * under a source view, and unbind nulls the fields once.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHCommodityJfbView_ViewBinding implements Unbinder {
  private JYHCommodityJfbView target;

  @UiThread
  public JYHCommodityJfbView_ViewBinding(JYHCommodityJfbView target) {
    // With no separate source, the lookups run inside the target view itself.
    this(target, target);
  }

  @UiThread
  public JYHCommodityJfbView_ViewBinding(JYHCommodityJfbView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must contain all three views.
    target.jfbTxt = Utils.findRequiredViewAsType(source, R.id.jfb_txt, "field 'jfbTxt'", TextView.class);
    target.jfbLayout = Utils.findRequiredViewAsType(source, R.id.jfb_layout, "field 'jfbLayout'", LinearLayout.class);
    target.noJfbTxt = Utils.findRequiredViewAsType(source, R.id.nojfb_txt, "field 'noJfbTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCommodityJfbView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfbTxt = null;
    target.jfbLayout = null;
    target.noJfbTxt = null;
  }
}
