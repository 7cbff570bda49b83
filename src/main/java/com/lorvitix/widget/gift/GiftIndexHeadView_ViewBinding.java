/*
 * Binds the four views of GiftIndexHeadView by id, each one required, and nulls them again on
 * unbind. Any id missing from source or of the wrong class makes the constructor throw.
 */
package com.lorvitix.widget.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class GiftIndexHeadView_ViewBinding implements Unbinder {
  private GiftIndexHeadView target;

  @UiThread
  public GiftIndexHeadView_ViewBinding(GiftIndexHeadView target) {
    this(target, target);
  }

  @UiThread
  public GiftIndexHeadView_ViewBinding(GiftIndexHeadView target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException if the container id is missing.
    target.mRootView = Utils.findRequiredView(source, R.id.gift_index_head_container_view, "field 'mRootView'");
    target.mWomanGridView = Utils.findRequiredViewAsType(source, R.id.gift_index_head_woman_grid_view, "field 'mWomanGridView'", NoScrollGridView.class);
    target.mManGridView = Utils.findRequiredViewAsType(source, R.id.gift_index_head_man_grid_view, "field 'mManGridView'", NoScrollGridView.class);
    target.mShowText = Utils.findRequiredViewAsType(source, R.id.gift_index_head_show_text, "field 'mShowText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftIndexHeadView target = this.target;
    // The null check lets unbind succeed only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mWomanGridView = null;
    target.mManGridView = null;
    target.mShowText = null;
  }
}
