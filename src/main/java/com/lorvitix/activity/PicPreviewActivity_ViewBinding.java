/*
 * Butter Knife binding for PicPreviewActivity. It fills the activity's eight view fields (header,
 * footer, title, count, check image, pager, indicator and save text) from the window's view tree,
 * and nulls them all in unbind. No click listeners are set here; the activity attaches its own
 * handlers in init.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PicPreviewActivity_ViewBinding implements Unbinder {
  public PicPreviewActivity target;

  @UiThread
  public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
    // The decor view is the lookup root, so every bound view must belong to the layout set on the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
    this.target = target;

    // The header and footer are bound as plain View, so no cast check is made; init only changes
    // their visibility.
    target.mHeadView = Utils.findRequiredView(source, R.id.pic_preview_head_view, "field 'mHeadView'");
    target.mFooterView = Utils.findRequiredView(source, R.id.pic_preview_footer_view, "field 'mFooterView'");
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change shows up as soon as the activity binds.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.pic_preview_title_text, "field 'mTitleText'", TextView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.pic_preview_selected_count_text, "field 'mCountText'", TextView.class);
    target.mCheckImg = Utils.findRequiredViewAsType(source, R.id.pic_preview_check_img, "field 'mCheckImg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pic_preview_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorText = Utils.findRequiredViewAsType(source, R.id.pic_preview_indicator_text, "field 'mIndicatorText'", TextView.class);
    target.mSaveText = Utils.findRequiredViewAsType(source, R.id.pic_preview_save_text, "field 'mSaveText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicPreviewActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind will
    // throw a NullPointerException.
    target.mHeadView = null;
    target.mFooterView = null;
    target.mTitleText = null;
    target.mCountText = null;
    target.mCheckImg = null;
    target.mViewPager = null;
    target.mIndicatorText = null;
    target.mSaveText = null;
  }
}
