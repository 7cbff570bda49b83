/*
 * Binds a GiftFilterView to the views in its layout and routes their clicks back to it. The
 * constructor looks up each required view by id, stores it in the target's fields, and attaches
 * debounced click listeners. Three views call the target's onHideClick (the mask background, the
 * bottom view and the remain view), and four call onClick(View) (price, group, age and scene).
 * unbind reverses this, clearing the fields and listeners, and may be called only once per
 * binding.
 */
package com.lorvitix.widget.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftFilterView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private GiftFilterView target;

  /**
   * Each listener-bearing view is held here as well as, or instead of, in a target field, so
   * unbind can still remove its listener after the target's fields are cleared.
   */
  private View maskBgView;
  private View priceView;
  private View showBottomView;
  private View remainView;
  private View groupView;
  private View ageView;
  private View sceneView;

  @UiThread
  public GiftFilterView_ViewBinding(GiftFilterView target) {
    // Uses the target itself as the root to search, for a view whose layout is already inflated
    // into it.
    this(target, target);
  }

  @UiThread
  public GiftFilterView_ViewBinding(final GiftFilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class; the quoted description names the field in that message.
    target.mGroupTitleText = Utils.findRequiredViewAsType(source, R.id.gift_filter_group_title_text, "field 'mGroupTitleText'", TextView.class);
    target.mGroupArrowImg = Utils.findRequiredViewAsType(source, R.id.gift_filter_group_arrow_img, "field 'mGroupArrowImg'", ImageView.class);
    target.mAgeTitleText = Utils.findRequiredViewAsType(source, R.id.gift_filter_age_title_text, "field 'mAgeTitleText'", TextView.class);
    target.mAgeArrowImg = Utils.findRequiredViewAsType(source, R.id.gift_filter_age_arrow_img, "field 'mAgeArrowImg'", ImageView.class);
    target.mSceneTitleText = Utils.findRequiredViewAsType(source, R.id.gift_filter_scene_title_text, "field 'mSceneTitleText'", TextView.class);
    target.mSceneArrowImg = Utils.findRequiredViewAsType(source, R.id.gift_filter_scene_arrow_img, "field 'mSceneArrowImg'", ImageView.class);
    target.mPriceTitleText = Utils.findRequiredViewAsType(source, R.id.gift_filter_price_title_text, "field 'mPriceTitleText'", TextView.class);
    target.mPriceArrowImg = Utils.findRequiredViewAsType(source, R.id.gift_filter_price_arrow_img, "field 'mPriceArrowImg'", ImageView.class);
    // The mask background gets both a field and a click handler, so the view is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.gift_filter_mask_bg, "field 'mMaskBg' and method 'onHideClick'");
    target.mMaskBg = view;
    maskBgView = view;
    // The debounced listener forwards to onHideClick without the clicked view, so the target
    // cannot tell which of the three hide triggers fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gift_filter_grid_view, "field 'mGridView'", GridView.class);
    target.mShowView = Utils.findRequiredView(source, R.id.gift_filter_show_view, "field 'mShowView'");
    target.mLeftListView = Utils.findRequiredViewAsType(source, R.id.gift_filter_left_list_view, "field 'mLeftListView'", ListView.class);
    target.mRightListView = Utils.findRequiredViewAsType(source, R.id.gift_filter_right_list_view, "field 'mRightListView'", ListView.class);
    target.mCateShowView = Utils.findRequiredView(source, R.id.gift_filter_cate_show_view, "field 'mCateShowView'");
    // onClick receives the clicked view, so the target can tell price, group, age and scene taps
    // apart by id.
    view = Utils.findRequiredView(source, R.id.gift_filter_price_view, "field 'mPriceView' and method 'onClick'");
    target.mPriceView = view;
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and gift_filter_remain only hide the filter and need no field on the target, so
    // they are kept only in this binding.
    view = Utils.findRequiredView(source, R.id.gift_filter_show_bottom_view, "method 'onHideClick'");
    showBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_filter_remain, "method 'onHideClick'");
    remainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_filter_group_view, "method 'onClick'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_filter_age_view, "method 'onClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_filter_scene_view, "method 'onClick'");
    sceneView = view;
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
    GiftFilterView target = this.target;
    // A second unbind call fails here rather than calling setOnClickListener on view holders that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupTitleText = null;
    target.mGroupArrowImg = null;
    target.mAgeTitleText = null;
    target.mAgeArrowImg = null;
    target.mSceneTitleText = null;
    target.mSceneArrowImg = null;
    target.mPriceTitleText = null;
    target.mPriceArrowImg = null;
    target.mMaskBg = null;
    target.mGridView = null;
    target.mShowView = null;
    target.mLeftListView = null;
    target.mRightListView = null;
    target.mCateShowView = null;
    target.mPriceView = null;

    // Listeners are removed as well as the references dropped, so that later taps on these views
    // no longer reach the unbound target.
    maskBgView.setOnClickListener(null);
    maskBgView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    showBottomView.setOnClickListener(null);
    showBottomView = null;
    remainView.setOnClickListener(null);
    remainView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    sceneView.setOnClickListener(null);
    sceneView = null;
  }
}
