/*
 * Connects the fields of a JYHItemBottomView to the views in its layout, and clears them again.
 * The constructor looks up each view by id under a source view and writes it into the target's
 * public fields. unbind sets all ten fields back to null and drops the target, so it can run only
 * once per binding.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHItemBottomView_ViewBinding implements Unbinder {
  private JYHItemBottomView target;

  /**
   * Uses the target itself as the search root, so the target must already hold its inflated
   * layout.
   */
  @UiThread
  public JYHItemBottomView_ViewBinding(JYHItemBottomView target) {
    this(target, target);
  }

  @UiThread
  public JYHItemBottomView_ViewBinding(JYHItemBottomView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, and the quoted
    // field text is what that error names.
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'likeTxt'", TextView.class);
    target.unlikeTxt = Utils.findRequiredViewAsType(source, R.id.unlike_txt, "field 'unlikeTxt'", TextView.class);
    // The two layouts are fetched as plain View, so any view class with these ids is accepted.
    target.likeLayout = Utils.findRequiredView(source, R.id.like_layout, "field 'likeLayout'");
    target.unlikeLayout = Utils.findRequiredView(source, R.id.unlike_layout, "field 'unlikeLayout'");
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.unlikeImg = Utils.findRequiredViewAsType(source, R.id.unlike_img, "field 'unlikeImg'", ImageView.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'commentTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.buyTxt = Utils.findRequiredViewAsType(source, R.id.buy_txt, "field 'buyTxt'", TextView.class);
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHItemBottomView target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeTxt = null;
    target.unlikeTxt = null;
    target.likeLayout = null;
    target.unlikeLayout = null;
    target.likeImg = null;
    target.unlikeImg = null;
    target.commentTxt = null;
    target.containerLayout = null;
    target.buyTxt = null;
    target.shareTxt = null;
  }
}
