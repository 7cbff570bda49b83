/*
 * Finds the image, title, layout and secondary title of ShortCutView by id, stores them in its
 * fields, and nulls all four on unbind. Each lookup fails with the field name if the id is missing
 * or the view has another type, so the layout must contain all four ids.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShortCutView_ViewBinding implements Unbinder {
  private ShortCutView target;

  @UiThread
  public ShortCutView_ViewBinding(ShortCutView target) {
    // The one-argument form treats the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public ShortCutView_ViewBinding(ShortCutView target, View source) {
    this.target = target;

    target.shortCutImg = Utils.findRequiredViewAsType(source, R.id.short_cut_img, "field 'shortCutImg'", ImageView.class);
    target.shortCutTitleTxt = Utils.findRequiredViewAsType(source, R.id.short_cut_title_txt, "field 'shortCutTitleTxt'", TextView.class);
    target.shortCutLayout = Utils.findRequiredViewAsType(source, R.id.short_cut_layout, "field 'shortCutLayout'", RelativeLayout.class);
    target.shortCutTitleNewTxt = Utils.findRequiredViewAsType(source, R.id.short_cut_title_new_txt, "field 'shortCutTitleNewTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortCutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw instead of clearing the fields
    // again.
    this.target = null;

    target.shortCutImg = null;
    target.shortCutTitleTxt = null;
    target.shortCutLayout = null;
    target.shortCutTitleNewTxt = null;
  }
}
