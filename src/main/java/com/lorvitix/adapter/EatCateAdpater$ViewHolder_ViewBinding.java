/*
 * Binds the image, title and container layout of a category tile into EatCateAdpater.ViewHolder
 * and nulls them on unbind, and a second unbind throws. The holder's constructor sets
 * eatCateLayout's width, so that field has to be bound by then.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class EatCateAdpater$ViewHolder_ViewBinding implements Unbinder {
  private EatCateAdpater.ViewHolder target;

  @UiThread
  public EatCateAdpater$ViewHolder_ViewBinding(EatCateAdpater.ViewHolder target, View source) {
    this.target = target;

    target.eatCateImg = Utils.findRequiredViewAsType(source, R.id.eat_cate_img, "field 'eatCateImg'", ImageView.class);
    target.eatCateTitleTxt = Utils.findRequiredViewAsType(source, R.id.eat_cate_title_txt, "field 'eatCateTitleTxt'", TextView.class);
    // The container has to be a RelativeLayout in the layout, or the lookup throws naming
    // eatCateLayout.
    target.eatCateLayout = Utils.findRequiredViewAsType(source, R.id.eat_cate_layout, "field 'eatCateLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatCateAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, any later unbind throws instead of running again.
    this.target = null;

    target.eatCateImg = null;
    target.eatCateTitleTxt = null;
    target.eatCateLayout = null;
  }
}
