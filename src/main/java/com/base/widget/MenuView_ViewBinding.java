/*
 * Fills MenuView's seven public view fields from a source view by id, and nulls them on unbind.
 * The three divider views are looked up as plain Views. The icons and texts are checked against
 * ImageView or TextView. The one-argument constructor uses the target as its own source.
 */
package com.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class MenuView_ViewBinding implements Unbinder {
  public MenuView target;

  @UiThread
  public MenuView_ViewBinding(MenuView target) {
    this(target, target);
  }

  @UiThread
  public MenuView_ViewBinding(MenuView target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent, so view_menu must contain all seven ids.
    target.menuTopView = Utils.findRequiredView(source, R.id.menu_top_view, "field 'menuTopView'");
    target.menuIconImg = Utils.findRequiredViewAsType(source, R.id.menu_icon_img, "field 'menuIconImg'", ImageView.class);
    target.menuTitleTxt = Utils.findRequiredViewAsType(source, R.id.menu_title_txt, "field 'menuTitleTxt'", TextView.class);
    target.menuDetailTxt = Utils.findRequiredViewAsType(source, R.id.menu_detail_txt, "field 'menuDetailTxt'", TextView.class);
    target.menuArrowImg = Utils.findRequiredViewAsType(source, R.id.menu_arrow_img, "field 'menuArrowImg'", ImageView.class);
    target.menuBottom2View = Utils.findRequiredView(source, R.id.menu_bottom2_view, "field 'menuBottom2View'");
    target.menuBottomView = Utils.findRequiredView(source, R.id.menu_bottom_view, "field 'menuBottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuView target = this.target;
    // target is cleared before the fields, so a repeat unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTopView = null;
    target.menuIconImg = null;
    target.menuTitleTxt = null;
    target.menuDetailTxt = null;
    target.menuArrowImg = null;
    target.menuBottom2View = null;
    target.menuBottomView = null;
  }
}
