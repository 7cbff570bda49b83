/*
 * Binds CropImageActivity's crop view field and sends clicks on the OK button to okClick().
 * unbind() clears both and may run only once.
 */
package com.lorvitix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  public CropImageActivity target;

  public View okBtn;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Looks views up under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'mCropImageView'", CropImageView.class);
    okBtn = Utils.findRequiredView(source, R.id.crop_image_ok_btn, "method 'okClick'");
    // The debouncing listener guards okClick against a burst of taps in quick succession.
    okBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    // Removing the listener stops the button from holding the activity.
    okBtn.setOnClickListener(null);
    okBtn = null;
  }
}
