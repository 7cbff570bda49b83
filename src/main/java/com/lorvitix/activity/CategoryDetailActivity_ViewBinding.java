/*
 * Fills the ten view fields of CategoryDetailActivity: two relative layouts, a text view, two list
 * views, a pager, two recycler views, and the action bar's subtitle and right button. No listeners
 * are attached, so unbind only has to null the fields and the stored target. Every lookup is
 * required, so the source view must contain all ten ids or construction throws.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
    public CategoryDetailActivity target;

    @UiThread
    public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
        // Searching from the decor view reaches both the content and the custom action bar views,
        // since both sit under the window root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target, View source) {
        this.target = target;

        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.detail_hide, "field 'mRelativeLayout'", RelativeLayout.class);
        target.upRelativeLayout = Utils.findRequiredViewAsType(source, R.id.detail_img_up, "field 'upRelativeLayout'", RelativeLayout.class);
        target.cateListView = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'cateListView'", ListView.class);
        target.cateSecondListView = Utils.findRequiredViewAsType(source, R.id.detailsecond_list, "field 'cateSecondListView'", ListView.class);
        target.hideTv = Utils.findRequiredViewAsType(source, R.id.detail_hide_tv, "field 'hideTv'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.category_detail_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mOrderView = Utils.findRequiredViewAsType(source, R.id.category_detail_order_view, "field 'mOrderView'", RecyclerView.class);
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.category_detail_filter_view, "field 'mFilterView'", RecyclerView.class);
        // These two ids belong to the custom action bar rather than the screen body, so a source
        // that holds only the body would fail here.
        target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_subtitle, "field 'mSubTitleText'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_btn, "field 'mRightBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryDetailActivity target = this.target;
        // A second unbind throws; the target is cleared first so this binding no longer refers to
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
        target.upRelativeLayout = null;
        target.cateListView = null;
        target.cateSecondListView = null;
        target.hideTv = null;
        target.mViewPager = null;
        target.mOrderView = null;
        target.mFilterView = null;
        target.mSubTitleText = null;
        target.mRightBtn = null;
    }
}
