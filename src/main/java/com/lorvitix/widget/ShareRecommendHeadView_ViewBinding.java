/*
 * Butter Knife binding for ShareRecommendHeadView: it fills the two view fields and attaches a
 * click listener to introduce_entry_layout that calls onViewClicked. unbind detaches that listener
 * and clears the fields.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendHeadView_ViewBinding implements Unbinder {
  private ShareRecommendHeadView target;

  /**
   * Holds the clickable entry view so unbind can remove its listener.
   */
  private View view7f09044e;

  @UiThread
  public ShareRecommendHeadView_ViewBinding(ShareRecommendHeadView target) {
    this(target, target);
  }

  @UiThread
  public ShareRecommendHeadView_ViewBinding(final ShareRecommendHeadView target, View source) {
    this.target = target;

    target.introduceTxt = Utils.findRequiredViewAsType(source, R.id.introduce_txt, "field 'introduceTxt'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    view7f09044e = Utils.findRequiredView(source, R.id.introduce_entry_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // toggle the header twice.
    view7f09044e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduceTxt = null;
    target.statusImg = null;

    // Removing the listener stops later clicks from calling onViewClicked on a header whose view
    // fields are now null.
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
  }
}
