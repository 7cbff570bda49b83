/*
 * Binds the four annotated views of AddAttentionActivity into its fields and clears them on
 * unbind. findRequiredViewAsType is given each field name for its error, used when a view is
 * missing or has another type.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class AddAttentionActivity_ViewBinding implements Unbinder {
  private AddAttentionActivity activity;

  @UiThread
  public AddAttentionActivity_ViewBinding(AddAttentionActivity activity) {
    // Uses the window's decor view as the root, so views in both the toolbar and the content
    // layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddAttentionActivity_ViewBinding(AddAttentionActivity activity, View source) {
    this.activity = activity;
    activity.mShowView = Utils.findRequiredViewAsType(source, R.id.attention_show_view, "field 'mShowView'",
        ShowView.class);
    activity.mRightImg = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_right_img, "field 'mRightImg'",
        ImageView.class);
    activity.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'",
        RelativeLayout.class);
    activity.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; the activity reference is cleared first, so a second call throws.
    AddAttentionActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.mShowView = null;
    target.mRightImg = null;
    target.mHeadLayout = null;
    target.mRefreshBtn = null;
  }
}
