/*
 * Binds the two LinearLayout fields of a GoodsDetailMoreView to the views with matching ids under
 * a source view and clears them again on unbind; the one-argument constructor searches inside the
 * target itself.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailMoreView_ViewBinding implements Unbinder {
  public GoodsDetailMoreView goodsDetailMoreView;

  @UiThread
  public GoodsDetailMoreView_ViewBinding(GoodsDetailMoreView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailMoreView_ViewBinding(GoodsDetailMoreView target, View source) {
    this.goodsDetailMoreView = target;

    // findRequiredViewAsType throws when the id is absent from the source or the view has another
    // type, so the layout must contain both layouts.
    target.goodsDetailMoreIndexLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_more_index_layout, "field 'goodsDetailMoreIndexLayout'", LinearLayout.class);
    target.goodsDetailMoreReportLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_more_report_layout, "field 'goodsDetailMoreReportLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailMoreView target = goodsDetailMoreView;
    // A second unbind call fails fast here, because the first call already set the held target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    goodsDetailMoreView = null;

    target.goodsDetailMoreIndexLayout = null;
    target.goodsDetailMoreReportLayout = null;
  }
}
