/*
 * Looks up the rank view's badge image and number text by id in the source view and stores them in
 * its public fields. unbind clears both fields and drops the target. findRequiredViewAsType throws
 * when an id is missing or its view has another class.
 */
package com.lorvitix.goods.rank;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.DinTextView;

public class GoodsRankNumView_ViewBinding implements Unbinder {
  public GoodsRankNumView target;

  @UiThread
  public GoodsRankNumView_ViewBinding(GoodsRankNumView target) {
    this(target, target);
  }

  @UiThread
  public GoodsRankNumView_ViewBinding(GoodsRankNumView target, View source) {
    this.target = target;

    target.numImg = Utils.findRequiredViewAsType(source, R.id.num_img, "field 'numImg'", ImageView.class);
    target.dinTxt = Utils.findRequiredViewAsType(source, R.id.din_txt, "field 'dinTxt'", DinTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankNumView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numImg = null;
    target.dinTxt = null;
  }
}
