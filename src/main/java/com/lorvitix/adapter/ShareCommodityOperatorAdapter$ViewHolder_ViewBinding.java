/*
 * Implements ButterKnife's Unbinder for the share option row holder. The constructor looks up the
 * logo, title and new_img views in the row and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareCommodityOperatorAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShareCommodityOperatorAdapter.ViewHolder target;

    @UiThread
    public ShareCommodityOperatorAdapter$ViewHolder_ViewBinding(ShareCommodityOperatorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.share_grid_item_logo, "field 'imageView'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.share_grid_item_title, "field 'titleText'", TextView.class);
        target.newImg = Utils.findRequiredViewAsType(source, R.id.new_img, "field 'newImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareCommodityOperatorAdapter.ViewHolder target = this.target;
        // Unbinding is allowed only once, because a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleText = null;
        target.newImg = null;
    }
}
