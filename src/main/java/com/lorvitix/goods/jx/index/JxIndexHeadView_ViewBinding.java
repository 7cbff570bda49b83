/*
 * Binds the head view's five child view fields by id and nulls them on unbind. The one-argument
 * constructor searches the head view itself, so its layout must already be inflated. Four fields
 * are looked up with a type check, while the divider is taken as a plain View. A second unbind
 * throws because the held view is cleared first.
 */
package com.lorvitix.goods.jx.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerView;

public class JxIndexHeadView_ViewBinding implements Unbinder {
    public JxIndexHeadView headView;

    @UiThread
    public JxIndexHeadView_ViewBinding(JxIndexHeadView headView) {
        this(headView, headView);
    }

    @UiThread
    public JxIndexHeadView_ViewBinding(JxIndexHeadView headView, View source) {
        this.headView = headView;
        headView.jdIndexBannerView = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.jd_index_banner_view, "field 'jdIndexBannerView'", BannerView.class);
        headView.jdIndexGridView = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.jd_index_grid_view, "field 'jdIndexGridView'", NoScrollGridView.class);
        headView.jdIndexBgImg = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.jd_index_bg_img, "field 'jdIndexBgImg'", ImageView.class);
        headView.jdIndexLayout = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.jd_index_layout, "field 'jdIndexLayout'", LinearLayout.class);
        // No cast is needed because the field is a plain View, but the lookup still fails if the
        // id is missing.
        headView.jdIndexDividerView = Utils.findRequiredView(source, com.lorvitix.R.id.jd_index_divider_view, "field 'jdIndexDividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        JxIndexHeadView target = this.headView;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.headView = null;

        target.jdIndexBannerView = null;
        target.jdIndexGridView = null;
        target.jdIndexBgImg = null;
        target.jdIndexLayout = null;
        target.jdIndexDividerView = null;
    }
}
