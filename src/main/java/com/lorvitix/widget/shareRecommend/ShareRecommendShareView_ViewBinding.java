/*
 * Assigns ShareRecommendShareView's text view from the layout and clears it again in unbind. A
 * second unbind call throws IllegalStateException.
 */
package com.lorvitix.widget.shareRecommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendShareView_ViewBinding implements Unbinder {
  private ShareRecommendShareView target;

  @UiThread
  public ShareRecommendShareView_ViewBinding(ShareRecommendShareView target) {
    this(target, target);
  }

  @UiThread
  public ShareRecommendShareView_ViewBinding(ShareRecommendShareView target, View source) {
    this.target = target;

    // The call throws if the layout lacks this id as a TextView, including when a custom layout is
    // used.
    target.shareRecommendShareTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_share_txt, "field 'shareRecommendShareTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRecommendShareTxt = null;
  }
}
