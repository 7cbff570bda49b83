/*
 * Fills TabView's three view fields from tab_img, tab_txt and tab_msg_layout in a source view, and
 * clears them again on unbind.
 */
package com.base.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class TabView_ViewBinding implements Unbinder {
  public TabView target;

  @UiThread
  public TabView_ViewBinding(TabView target) {
    this(target, target);
  }

  @UiThread
  public TabView_ViewBinding(TabView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so all
    // three ids must exist in the layout.
    target.tabImg = Utils.findRequiredViewAsType(source, R.id.tab_img, "field 'tabImg'", ImageView.class);
    target.tabTxt = Utils.findRequiredViewAsType(source, R.id.tab_txt, "field 'tabTxt'", TextView.class);
    target.tabMsgLayout = Utils.findRequiredViewAsType(source, R.id.tab_msg_layout, "field 'tabMsgLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check and throws.
    this.target = null;

    target.tabImg = null;
    target.tabTxt = null;
    target.tabMsgLayout = null;
  }
}
