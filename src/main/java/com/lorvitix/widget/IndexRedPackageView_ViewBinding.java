/*
 * Assigns IndexRedPackageView's img and closeImg from a source view by id, and nulls them on
 * unbind. Both ids are required, so a missing one throws an exception naming the field.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class IndexRedPackageView_ViewBinding implements Unbinder {
    private IndexRedPackageView target;

    @UiThread
    public IndexRedPackageView_ViewBinding(IndexRedPackageView target) {
        // The view itself is the root searched for both ids.
        this(target, target);
    }

    @UiThread
    public IndexRedPackageView_ViewBinding(IndexRedPackageView target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.index_newbie_red_package_img, "field 'img'", ImageView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexRedPackageView target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.closeImg = null;
    }
}
