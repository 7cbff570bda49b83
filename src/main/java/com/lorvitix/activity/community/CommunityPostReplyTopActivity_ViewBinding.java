/*
 * Attaches the ranking activity's list and toolbar fields and routes the toolbar's right button to
 * onRightBtnClick through a debounced listener. unbind nulls both fields, removes the listener and
 * then refuses any second call.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class CommunityPostReplyTopActivity_ViewBinding implements Unbinder {
  private CommunityPostReplyTopActivity target;

  /**
   * The right button has no activity field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View rightBtnView;

  @UiThread
  public CommunityPostReplyTopActivity_ViewBinding(CommunityPostReplyTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostReplyTopActivity_ViewBinding(final CommunityPostReplyTopActivity target,
      View source) {
    this.target = target;

    target.mShowView =
        Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.custom_toolbar_view, "field 'mToolbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "method 'onRightBtnClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostReplyTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mToolbar = null;

    // Detaching the listener stops a later click from calling into the activity after its fields
    // are cleared.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
