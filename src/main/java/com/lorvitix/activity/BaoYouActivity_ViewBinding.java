/*
 * Connects seven BaoYouActivity view fields to their layout views by id, looking each up and
 * casting it to the field's type: two RecyclerViews, a ViewPager, a DropDownCateView, two
 * TextViews and an ImageButton. No click handlers are set here, so unbind only clears the fields
 * and the stored target.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.DropDownCateView;

public class BaoYouActivity_ViewBinding implements Unbinder {
  public BaoYouActivity target;

  @UiThread
  public BaoYouActivity_ViewBinding(BaoYouActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoYouActivity_ViewBinding(BaoYouActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.baoyou_tab_layout, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.baoyou_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCateView = Utils.findRequiredViewAsType(source, R.id.baoyou_cate_view, "field 'mCateView'", DropDownCateView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_title_text, "field 'mTitleText'", TextView.class);
    target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_subtitle, "field 'mSubTitleText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_btn, "field 'mRightBtn'", ImageButton.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.category_detail_filter_view, "field 'mFilterView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoYouActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mCateView = null;
    target.mTitleText = null;
    target.mSubTitleText = null;
    target.mRightBtn = null;
    target.mFilterView = null;
  }
}
