/*
 * Connects CommunityMyPostFragment to its layout by finding the required ShowView under its id,
 * which must be present, and clears that field in unbind, which throws if called twice.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class CommunityMyPostFragment_ViewBinding implements Unbinder {
  private CommunityMyPostFragment target;

  @UiThread
  public CommunityMyPostFragment_ViewBinding(CommunityMyPostFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.community_my_post_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMyPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
