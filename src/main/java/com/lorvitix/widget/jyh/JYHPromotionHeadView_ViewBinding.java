/*
 * Connects the mListView field of a JYHPromotionHeadView to the list with the matching id under a
 * source view. unbind sets it back to null, and a second unbind throws IllegalStateException.
 */
package com.lorvitix.widget.jyh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;

public class JYHPromotionHeadView_ViewBinding implements Unbinder {
  private JYHPromotionHeadView target;

  @UiThread
  public JYHPromotionHeadView_ViewBinding(JYHPromotionHeadView target) {
    this(target, target);
  }

  @UiThread
  public JYHPromotionHeadView_ViewBinding(JYHPromotionHeadView target, View source) {
    this.target = target;

    // Throws when the id is absent or when the view found is not a NoScrollListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.jyhpromotiondetail_listView, "field 'mListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHPromotionHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
