/*
 * Binds the five child views of PddIndexHeadView into its fields and clears them again on unbind.
 * The one-argument constructor uses the head view itself as the search root, so every id is looked
 * up among its own children; the two-argument form accepts any root. A missing id, or a view of
 * the wrong type, makes the lookup throw with the field name in its message. A second unbind
 * throws IllegalStateException because the reference is nulled first.
 */
package com.lorvitix.goods.pdd.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerView;

public class PddIndexHeadView_ViewBinding implements Unbinder {
    public PddIndexHeadView headView;

    @UiThread
    public PddIndexHeadView_ViewBinding(PddIndexHeadView headView) {
        this(headView, headView);
    }

    @UiThread
    public PddIndexHeadView_ViewBinding(PddIndexHeadView target, View source) {
        this.headView = target;

        target.pddIndexBgImg = Utils.findRequiredViewAsType(source, R.id.pdd_index_bg_img, "field 'pddIndexBgImg'", ImageView.class);
        target.pddIndexBannerView = Utils.findRequiredViewAsType(source, R.id.pdd_index_banner_view, "field 'pddIndexBannerView'", BannerView.class);
        target.pddIndexGridView = Utils.findRequiredViewAsType(source, R.id.pdd_index_grid_view, "field 'pddIndexGridView'", NoScrollGridView.class);
        target.pddIndexLayout = Utils.findRequiredViewAsType(source, R.id.pdd_index_layout, "field 'pddIndexLayout'", LinearLayout.class);
        // The divider only has to exist; it is bound as a plain View, so no type check applies.
        target.pddIndexDividerView = Utils.findRequiredView(source, R.id.pdd_index_divider_view, "field 'pddIndexDividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PddIndexHeadView target = this.headView;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.headView = null;

        target.pddIndexBgImg = null;
        target.pddIndexBannerView = null;
        target.pddIndexGridView = null;
        target.pddIndexLayout = null;
        target.pddIndexDividerView = null;
    }
}
