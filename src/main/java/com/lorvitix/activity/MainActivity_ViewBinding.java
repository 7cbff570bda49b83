/*
 * Binds the main screen's tab radio group and its four tab buttons, a tip layout with its arrow,
 * an ad container with its images and close icon, and a tab image into fields of MainActivity,
 * attaching no listeners. unbind nulls those same twelve fields and may be called only once.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The whole window is searched, so every id must be present in the layout the activity has set.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws an
   * IllegalStateException naming the field, so the layout and the field types must match.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mIndexRBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_index, "field 'mIndexRBtn'", RadioButton.class);
    target.mShareRecommendRBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_share_recommend, "field 'mShareRecommendRBtn'", RadioButton.class);
    target.mJYHRBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_jyh, "field 'mJYHRBtn'", RadioButton.class);
    target.mMineRBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_mine, "field 'mMineRBtn'", RadioButton.class);
    target.indexTipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'indexTipLayout'", RelativeLayout.class);
    target.indexTipArrowImg = Utils.findRequiredViewAsType(source, R.id.tip_arrow, "field 'indexTipArrowImg'", ImageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adcontainer, "field 'adContainer'", RelativeLayout.class);
    target.adImg = Utils.findRequiredViewAsType(source, R.id.adimg, "field 'adImg'", ImageView.class);
    target.adTmpImg = Utils.findRequiredViewAsType(source, R.id.adtmpimg, "field 'adTmpImg'", ImageView.class);
    target.adCloseImg = Utils.findRequiredViewAsType(source, R.id.adclose, "field 'adCloseImg'", ImageView.class);
    target.tabShareRecommendImg = Utils.findRequiredViewAsType(source, R.id.tab_share_recommend_img, "field 'tabShareRecommendImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated call throw rather than null the fields again; no
    // listeners need removing since none were set.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mIndexRBtn = null;
    target.mShareRecommendRBtn = null;
    target.mJYHRBtn = null;
    target.mMineRBtn = null;
    target.indexTipLayout = null;
    target.indexTipArrowImg = null;
    target.adContainer = null;
    target.adImg = null;
    target.adTmpImg = null;
    target.adCloseImg = null;
    target.tabShareRecommendImg = null;
  }
}
