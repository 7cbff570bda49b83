/*
 * Wires a ShortCutView to the views found under source: each field is filled by id lookup, and the
 * six menu items get debounced click listeners that all forward to the target's single onClick.
 * The click views are also kept here so that unbind can detach those listeners after clearing the
 * target's fields. unbind may run only once.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShortCutView_ViewBinding implements Unbinder {
  private ShortCutView target;

  /**
   * These are kept because index and community have no field on the target, so these references
   * are the only way unbind can reach their listeners.
   */
  private View couponClickView;
  private View jyhClickView;
  private View mineClickView;
  private View collectClickView;
  private View indexClickView;
  private View communityClickView;

  @UiThread
  public ShortCutView_ViewBinding(ShortCutView target) {
    // Uses the target as its own source; ShortCutView instead binds with its popup view, which
    // goes through the two-argument constructor.
    this(target, target);
  }

  @UiThread
  public ShortCutView_ViewBinding(final ShortCutView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string when an id is
    // missing from source, so the popup layout must contain every id looked up here.
    target.mCouponDividerView = Utils.findRequiredView(source, R.id.short_cut_coupon_divider_view, "field 'mCouponDividerView'");
    view = Utils.findRequiredView(source, R.id.short_cut_coupon_view, "field 'mCouponView' and method 'onClick'");
    target.mCouponView = view;
    couponClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJyhDividerView = Utils.findRequiredView(source, R.id.short_cut_jyh_divider_view, "field 'mJyhDividerView'");
    view = Utils.findRequiredView(source, R.id.short_cut_jyh_view, "field 'mJyhView' and method 'onClick'");
    target.mJyhView = view;
    jyhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineDividerView = Utils.findRequiredView(source, R.id.short_cut_mine_divider_view, "field 'mMineDividerView'");
    view = Utils.findRequiredView(source, R.id.short_cut_mine_view, "field 'mMineView' and method 'onClick'");
    target.mMineView = view;
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCollectDividerView = Utils.findRequiredView(source, R.id.short_cut_collect_divider_view, "field 'mCollectDividerView'");
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.short_cut_collect_img, "field 'mCollectImg'", ImageView.class);
    target.mCollectTxt = Utils.findRequiredViewAsType(source, R.id.short_cut_collect_txt, "field 'mCollectTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.short_cut_collect_view, "field 'mCollectView' and method 'onClick'");
    target.mCollectView = view;
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSendDividerView = Utils.findRequiredView(source, R.id.short_cut_send_divider_view, "field 'mSendDividerView'");
    target.mSendView = Utils.findRequiredView(source, R.id.short_cut_send_view, "field 'mSendView'");
    // This lookup only attaches a listener; nothing is stored on the target, because ShortCutView
    // declares no field for the index item.
    view = Utils.findRequiredView(source, R.id.short_cut_index_view, "method 'onClick'");
    indexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_cut_community_view, "method 'onClick'");
    communityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortCutView target = this.target;
    // A second call throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, ShortCutView's setCollectStatus finds its image and text
    // fields empty and stops early.
    target.mCouponDividerView = null;
    target.mCouponView = null;
    target.mJyhDividerView = null;
    target.mJyhView = null;
    target.mMineDividerView = null;
    target.mMineView = null;
    target.mCollectDividerView = null;
    target.mCollectImg = null;
    target.mCollectTxt = null;
    target.mCollectView = null;
    target.mSendDividerView = null;
    target.mSendView = null;

    // Removing each listener keeps the menu views from calling onClick on the target after
    // unbinding.
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    jyhClickView.setOnClickListener(null);
    jyhClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    indexClickView.setOnClickListener(null);
    indexClickView = null;
    communityClickView.setOnClickListener(null);
    communityClickView = null;
  }
}
