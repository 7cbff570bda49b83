/*
 * Fills the banner view's two public fields with views looked up by ID under a source view, and
 * sets them back to null on unbind.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.banner.BannerView;

/**
 * 首页banner
 *
 */
public class FirstIndexBannerView_ViewBinding implements Unbinder {
    public FirstIndexBannerView target;

    @UiThread
    public FirstIndexBannerView_ViewBinding(FirstIndexBannerView target) {
        // With one argument, the target view is also the root that the lookups search.
        this(target, target);
    }

    @UiThread
    public FirstIndexBannerView_ViewBinding(FirstIndexBannerView target, View source) {
        this.target = target;

        // A required lookup throws when the ID is missing or the view is not of the requested
        // class, so the layout must contain both views.
        target.firstIndexHeadBannerView = Utils.findRequiredViewAsType(source, R.id.first_index_head_banner_view, "field 'firstIndexHeadBannerView'", BannerView.class);
        target.firstIndexHeadBannerLayout = Utils.findRequiredViewAsType(source, R.id.first_index_head_banner_layout, "field 'firstIndexHeadBannerLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstIndexBannerView target = this.target;
        // Unbind works only once: target is cleared here, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstIndexHeadBannerView = null;
        target.firstIndexHeadBannerLayout = null;
    }
}
