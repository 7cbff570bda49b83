/*
 * Binds the viewPager field of a GoodsDetailPreActivity to pre_view_pager and clears it on unbind.
 * The one-argument constructor searches from the window's decor view, so the content view has to
 * be set before binding.
 */
package com.lorvitix.goods.detail.pre;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailPreActivity_ViewBinding implements Unbinder {

    public GoodsDetailPreActivity target;

    @UiThread
    public GoodsDetailPreActivity_ViewBinding(GoodsDetailPreActivity target) {
        // Using the decor view as the root makes every view in the activity's window reachable by
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailPreActivity_ViewBinding(GoodsDetailPreActivity target, View source) {
        this.target = target;

        // Throws if pre_view_pager is missing or is not a ViewPager; the quoted field name appears
        // in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pre_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsDetailPreActivity target = this.target;
        // unbind works only once; target is set to null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
