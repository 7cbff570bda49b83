/*
 * Binds four SplashActivity fields to the views with matching ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind may run only once.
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

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // binding fails at construction rather than on first use of the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.splash_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mADImageView = Utils.findRequiredViewAsType(source, R.id.splash_ad_img, "field 'mADImageView'", ImageView.class);
    target.tmpImg = Utils.findRequiredViewAsType(source, R.id.splash_tmp_img, "field 'tmpImg'", ImageView.class);
    target.mGotoText = Utils.findRequiredViewAsType(source, R.id.splash_goto_text, "field 'mGotoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mADImageView = null;
    target.tmpImg = null;
    target.mGotoText = null;
  }
}
