/*
 * Connects JYHPromotionDetailActivity's three @BindView fields to views in its layout and clears
 * them again. The constructor looks up each view by id and assigns it straight to the field, and
 * unbind sets those fields back to null. unbind may be called only once per binding.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.jyh.JYHDetailBottomBarView;

public class JYHPromotionDetailActivity_ViewBinding implements Unbinder {
  private JYHPromotionDetailActivity target;

  @UiThread
  public JYHPromotionDetailActivity_ViewBinding(JYHPromotionDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mContainerLayout'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.jyhshopdetail_listView, "field 'mListView'", PullRefreshListView.class);
    target.mJyhDetailBottomBarView = Utils.findRequiredViewAsType(source, R.id.jyhdetailbottombarview, "field 'mJyhDetailBottomBarView'", JYHDetailBottomBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHPromotionDetailActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
    target.mListView = null;
    target.mJyhDetailBottomBarView = null;
  }
}
