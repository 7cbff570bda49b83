/*
 * Binds ShareRecommendCommodityActivity's views with ButterKnife. The constructor finds the
 * required ShowView with id common_show_view under the window's decor view, or under a given root,
 * and stores it in mShowView. unbind clears that field and drops the target.
 */
package com.lorvitix.ui.activity.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class ShareRecommendCommodityActivity_ViewBinding implements Unbinder {
  public ShareRecommendCommodityActivity target;

  @UiThread
  public ShareRecommendCommodityActivity_ViewBinding(ShareRecommendCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecommendCommodityActivity_ViewBinding(ShareRecommendCommodityActivity target,
      View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendCommodityActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
