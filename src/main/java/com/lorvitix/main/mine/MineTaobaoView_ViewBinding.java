/*
 * Connects MineTaobaoView's recycler view and its two click layouts to views found by id, and
 * nulls them on unbind. The one-argument constructor binds against the view itself. Because every
 * lookup is required, a layout that lacks one of these ids fails when binding happens. The fields
 * must be bound before MineTaobaoView.initView uses them.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MineTaobaoView_ViewBinding implements Unbinder {
  public MineTaobaoView target;

  @UiThread
  public MineTaobaoView_ViewBinding(MineTaobaoView target) {
    this(target, target);
  }

  @UiThread
  public MineTaobaoView_ViewBinding(MineTaobaoView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_taobao_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mineTaobaoExitLayout = Utils.findRequiredViewAsType(source, R.id.mine_taobao_exit_layout, "field 'mineTaobaoExitLayout'", LinearLayout.class);
    target.mineTaobaoDescLayout = Utils.findRequiredViewAsType(source, R.id.mine_taobao_desc_layout, "field 'mineTaobaoDescLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTaobaoView target = this.target;
    // The target is cleared before the fields, so calling unbind twice raises
    // IllegalStateException rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mineTaobaoExitLayout = null;
    target.mineTaobaoDescLayout = null;
  }
}
