/*
 * Resolves the footer's banner image, empty layout and Q&A list from inside the footer view and
 * assigns them to its fields. unbind nulls them, and a repeated unbind throws.
 */
package com.lorvitix.user.ad;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AdFootView_ViewBinding implements Unbinder {

    private AdFootView target;

    @UiThread
    public AdFootView_ViewBinding(AdFootView target) {
        // The footer is its own source, so the ids are looked up among its own inflated children.
        this(target, target);
    }

    @UiThread
    public AdFootView_ViewBinding(AdFootView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if an id is absent or the view has a
        // different type, so the layout must contain all three ids.
        target.adFootEmptyView = Utils.findRequiredViewAsType(source, R.id.ad_foot_empty_img, "field 'adFootEmptyView'", ImageView.class);
        target.adFootEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ad_foot_empty_layout, "field 'adFootEmptyLayout'", RelativeLayout.class);
        target.qaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ad_qa_recycler_view, "field 'qaRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdFootView target = this.target;
        // The target is null after the first unbind, so unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adFootEmptyView = null;
        target.adFootEmptyLayout = null;
        target.qaRecyclerView = null;
    }
}
