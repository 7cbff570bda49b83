/*
 * Butter Knife binding for JdIndexFragment: the constructor looks up x_list_view in the source
 * view and stores it in the fragment's xListView. unbind nulls that field and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.lorvitix.goods.jd.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class JdIndexFragment_ViewBinding implements Unbinder {
  public JdIndexFragment target;

  @UiThread
  public JdIndexFragment_ViewBinding(JdIndexFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
