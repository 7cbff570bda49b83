/*
 * Resolves the row's icon, title, description and status views from inside AdItemView and assigns
 * them to its fields. unbind nulls all four, and calling it again throws.
 */
package com.lorvitix.user.ad;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AdItemView_ViewBinding implements Unbinder {

    private AdItemView target;

    @UiThread
    public AdItemView_ViewBinding(AdItemView target) {
        // The row view is its own source, so lookups search only its own children.
        this(target, target);
    }

    @UiThread
    public AdItemView_ViewBinding(AdItemView target, View source) {
        this.target = target;

        // Every lookup throws if its id is missing from view_ad_item or has another view type, so
        // all four ids must exist there.
        target.adItemImg = Utils.findRequiredViewAsType(source, R.id.ad_item_img, "field 'adItemImg'", ImageView.class);
        target.adItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.ad_item_title_txt, "field 'adItemTitleTxt'", TextView.class);
        target.adItemDetailTxt = Utils.findRequiredViewAsType(source, R.id.ad_item_detail_txt, "field 'adItemDetailTxt'", TextView.class);
        target.adItemStatusTxt = Utils.findRequiredViewAsType(source, R.id.ad_item_status_txt, "field 'adItemStatusTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdItemView target = this.target;
        // target is nulled on the first unbind, so this check rejects a second one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adItemImg = null;
        target.adItemTitleTxt = null;
        target.adItemDetailTxt = null;
        target.adItemStatusTxt = null;
    }
}
