/*
 * Puts the ShowView and the sort-option RecyclerView into ShareRecommendItemFragment's fields,
 * throwing if either id is absent from the source view. unbind nulls both fields and its own
 * target.
 */
package com.lorvitix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

/**
 * ShareRecommendItemFragment's ViewBinding
 */
public class ShareRecommendItemFragment_ViewBinding implements Unbinder {
    public ShareRecommendItemFragment target;

    @UiThread
    public ShareRecommendItemFragment_ViewBinding(ShareRecommendItemFragment target, View source) {
        this.target = target;
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
        target.shareRecommendOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_recommend_order_recycler_view, "field 'shareRecommendOrderRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareRecommendItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind hit the null check above and
        // throw.
        this.target = null;
        target.mShowView = null;
        target.shareRecommendOrderRecyclerView = null;
    }
}
