/*
 * Wires a GoodsDetailPicView: it finds its four bound views under a source view and sends clicks
 * on the switch layout to the no-argument onViewClicked through a debouncing listener. unbind
 * clears those fields, detaches the listener and throws if called a second time.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailPicView_ViewBinding implements Unbinder {
  public GoodsDetailPicView goodsDetailPicView;

  /**
   * Held only so that unbind can remove the click listener from the switch layout.
   */
  public View picSwitchLayoutView;

  @UiThread
  public GoodsDetailPicView_ViewBinding(GoodsDetailPicView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailPicView_ViewBinding(final GoodsDetailPicView target, View source) {
    this.goodsDetailPicView = target;

    View view;
    // The id must match the one named in GoodsDetailPicView's @BindView and @OnClick, because the
    // lookup throws when no view with it exists under the source.
    view = Utils.findRequiredView(source, R.id.goods_detail_pic_siwtch_layout, "field 'goodsDetailPicSiwtchLayout' and method 'onViewClicked'");
    target.goodsDetailPicSiwtchLayout = Utils.castView(view, R.id.goods_detail_pic_siwtch_layout, "field 'goodsDetailPicSiwtchLayout'", LinearLayout.class);
    picSwitchLayoutView = view;
    // A click arriving immediately after one already handled is ignored, so a double tap does not
    // collapse and then expand the pictures again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.goodsDetailPicContentLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_pic_content_layout, "field 'goodsDetailPicContentLayout'", LinearLayout.class);
    target.goodsDetailPicArrowImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_pic_arrow_img, "field 'goodsDetailPicArrowImg'", ImageView.class);
    target.goodsDetailPicLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_pic_layout, "field 'goodsDetailPicLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailPicView target = goodsDetailPicView;
    // Throws on a second call, since the first call already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    goodsDetailPicView = null;

    target.goodsDetailPicSiwtchLayout = null;
    target.goodsDetailPicContentLayout = null;
    target.goodsDetailPicArrowImg = null;
    target.goodsDetailPicLayout = null;

    // Removing the listener here stops later taps from reaching a view whose fields are now null.
    picSwitchLayoutView.setOnClickListener(null);
    picSwitchLayoutView = null;
  }
}
