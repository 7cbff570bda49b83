/*
 * Looks up each bound child of JYHDetailBottomBarView by id within a source view, assigns it to
 * the matching public field, and clears those fields again on unbind. Each Utils.findRequired call
 * throws when its id is missing, and the quoted field name goes into that error message.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHDetailBottomBarView_ViewBinding implements Unbinder {
  private JYHDetailBottomBarView target;

  @UiThread
  public JYHDetailBottomBarView_ViewBinding(JYHDetailBottomBarView target) {
    // Uses the target as its own source when its own view tree holds the child views.
    this(target, target);
  }

  @UiThread
  public JYHDetailBottomBarView_ViewBinding(JYHDetailBottomBarView target, View source) {
    // The target is kept so that unbind can clear its fields later.
    this.target = target;

    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'likeTxt'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.unlikeImg = Utils.findRequiredViewAsType(source, R.id.unlike_img, "field 'unlikeImg'", ImageView.class);
    target.unlikeTxt = Utils.findRequiredViewAsType(source, R.id.unlike_txt, "field 'unlikeTxt'", TextView.class);
    target.unlikeLayout = Utils.findRequiredViewAsType(source, R.id.unlike_layout, "field 'unlikeLayout'", LinearLayout.class);
    target.buyTxt = Utils.findRequiredViewAsType(source, R.id.buy_txt, "field 'buyTxt'", TextView.class);
    // commendLayout is looked up as a plain View, with no type check.
    target.commendLayout = Utils.findRequiredView(source, R.id.commend_layout, "field 'commendLayout'");
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    target.skipLayout = Utils.findRequiredViewAsType(source, R.id.skip_layout, "field 'skipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHDetailBottomBarView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target holds no references to its child views.
    target.likeImg = null;
    target.likeTxt = null;
    target.likeLayout = null;
    target.unlikeImg = null;
    target.unlikeTxt = null;
    target.unlikeLayout = null;
    target.buyTxt = null;
    target.commendLayout = null;
    target.shareTxt = null;
    target.skipLayout = null;
  }
}
