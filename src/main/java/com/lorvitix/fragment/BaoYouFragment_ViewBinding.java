/*
 * Finds the fragment's views by id inside a source view, stores them in the fragment's fields, and
 * routes back-button clicks to the fragment's backBtnClick. unbind reverses all of this. The
 * constructor must run first, and unbind may run only once: a second call finds the target already
 * null and throws.
 */
package com.lorvitix.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.HorizontalListView;

public class BaoYouFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private BaoYouFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's mBackBtn field has
   * been nulled.
   */
  private View backBtnView;

  @UiThread
  public BaoYouFragment_ViewBinding(final BaoYouFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the quoted text names the field in that
    // error message.
    target.layoutOrder = Utils.findRequiredView(source, R.id.layoutOrder, "field 'layoutOrder'");
    target.mHideTV = Utils.findRequiredViewAsType(source, R.id.detail_hide_tv, "field 'mHideTV'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredView(source, R.id.detail_hide, "field 'mRelativeLayout'");
    target.mOrderTabListView = Utils.findRequiredViewAsType(source, R.id.baoyou_orderItem, "field 'mOrderTabListView'", HorizontalListView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.baoyou_pages, "field 'mViewPager'", ViewPager.class);
    target.mCateFirstListView = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'mCateFirstListView'", ListView.class);
    target.mCateSecondListView = Utils.findRequiredViewAsType(source, R.id.detailsecond_list, "field 'mCateSecondListView'", ListView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_title_text, "field 'mTitleText'", TextView.class);
    target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_subtitle, "field 'mSubTitleText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_btn, "field 'mRightBtn'", ImageButton.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_back_btn, "field 'mBackBtn' and method 'backBtnClick'");
    target.mBackBtn = Utils.castView(view, R.id.custom_toolbar_back_btn, "field 'mBackBtn'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener drops a second click that follows the first too closely, so a quick
    // double tap does not call backBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call hits the guard above.
    this.target = null;

    target.layoutOrder = null;
    target.mHideTV = null;
    target.mRelativeLayout = null;
    target.mOrderTabListView = null;
    target.mViewPager = null;
    target.mCateFirstListView = null;
    target.mCateSecondListView = null;
    target.mTitleText = null;
    target.mSubTitleText = null;
    target.mRightBtn = null;
    target.mBackBtn = null;

    // Removing the listener stops the anonymous listener, which captures the fragment, from
    // keeping it reachable through the view.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
