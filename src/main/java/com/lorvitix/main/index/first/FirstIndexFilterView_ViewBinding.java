/*
 * Fills the six view fields of a FirstIndexFilterView by looking up their ids under a source view,
 * and clears them again on unbind. An instance is meant to be unbound once.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexFilterView_ViewBinding implements Unbinder {
  public FirstIndexFilterView target;

  @UiThread
  public FirstIndexFilterView_ViewBinding(FirstIndexFilterView target) {
    // The target view is used as its own lookup root, so the ids must belong to its own children.
    this(target, target);
  }

  @UiThread
  public FirstIndexFilterView_ViewBinding(FirstIndexFilterView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.first_index_filter_all_layout, "field 'allLayout'", LinearLayout.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.first_index_filter_tb_layout, "field 'tbLayout'", LinearLayout.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.first_index_filter_all_txt, "field 'allTxt'", TextView.class);
    target.allImg = Utils.findRequiredViewAsType(source, R.id.first_index_filter_all_img, "field 'allImg'", ImageView.class);
    target.tbTxt = Utils.findRequiredViewAsType(source, R.id.first_index_filter_tb_txt, "field 'tbTxt'", TextView.class);
    target.tbImg = Utils.findRequiredViewAsType(source, R.id.first_index_filter_tb_img, "field 'tbImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexFilterView target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allLayout = null;
    target.tbLayout = null;
    target.allTxt = null;
    target.allImg = null;
    target.tbTxt = null;
    target.tbImg = null;
  }
}
