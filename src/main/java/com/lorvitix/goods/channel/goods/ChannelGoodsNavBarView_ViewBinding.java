/*
 * Butter Knife binding for the navigation bar. It finds the back icon and title text by id and
 * stores them in the view's fields. unbind clears both and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ChannelGoodsNavBarView_ViewBinding implements Unbinder {
  public ChannelGoodsNavBarView target;

  @UiThread
  public ChannelGoodsNavBarView_ViewBinding(ChannelGoodsNavBarView target) {
    // The view holds its own children, so it serves as both target and lookup root.
    this(target, target);
  }

  @UiThread
  public ChannelGoodsNavBarView_ViewBinding(ChannelGoodsNavBarView target, View source) {
    this.target = target;

    target.navBarBack = Utils.findRequiredViewAsType(source, R.id.navbar_back, "field 'navBarBack'", ImageView.class);
    target.navBarTitleTxt = Utils.findRequiredViewAsType(source, R.id.navbar_title_txt, "field 'navBarTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelGoodsNavBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarBack = null;
    target.navBarTitleTxt = null;
  }
}
