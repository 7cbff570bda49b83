/*
 * Connects GiftActivity's annotated fields and its more-button click to views found under a root
 * view, and undoes that in unbind. The constructor looks up each id and stores the view in the
 * matching field. The more button keeps a reference so its listener can be removed later. Binding
 * must happen after the layout is in place, and unbind may run only once.
 */
package com.lorvitix.ui.activity.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;
import com.lorvitix.widget.gift.GiftCateView;
import com.lorvitix.widget.gift.TypeIndicator;

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  private View moreView;

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws here with the field named in the message.
    target.mTab2Layout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mTab2Layout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.gift_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTypeIndicator = Utils.findRequiredViewAsType(source, R.id.gift_toolbar_indicator, "field 'mTypeIndicator'", TypeIndicator.class);
    target.mCateView = Utils.findRequiredViewAsType(source, R.id.gift_cate_view, "field 'mCateView'", GiftCateView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gift_tab_more_view, "method 'onMoreClick'");
    moreView = view;
    // The debouncing listener drops rapid repeated clicks, then forwards to onMoreClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab2Layout = null;
    target.mViewPager = null;
    target.mTypeIndicator = null;
    target.mCateView = null;
    target.mRightImg = null;

    // Removes the click listener so the button no longer refers back to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
