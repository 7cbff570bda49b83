/*
 * Binds the three views of an image grid cell to the fields of ImageGridAdapter.ViewHolder and
 * later releases them, following the ButterKnife Unbinder contract: the constructor looks each
 * view up once, and unbind may run only once.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ImageGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ImageGridAdapter.ViewHolder target;

    @UiThread
    public ImageGridAdapter$ViewHolder_ViewBinding(ImageGridAdapter.ViewHolder target, View source) {
        this.target = target;

        // A required lookup throws when its id is absent from the cell layout, instead of leaving
        // the field null.
        target.image = Utils.findRequiredViewAsType(source, R.id.image_gird_item_image, "field 'image'", ImageView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.image_gird_item_check, "field 'indicator'", ImageView.class);
        target.mask = Utils.findRequiredView(source, R.id.image_gird_item_mask, "field 'mask'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageGridAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.indicator = null;
        target.mask = null;
    }
}
