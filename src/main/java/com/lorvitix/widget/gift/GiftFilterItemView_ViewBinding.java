/*
 * Sets up and clears the three view fields of GiftFilterItemView for ButterKnife. The constructor
 * looks up each view by id inside the source view and stores it on the target, and unbind sets
 * these fields back to null.
 */
package com.lorvitix.widget.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftFilterItemView_ViewBinding implements Unbinder {
    private GiftFilterItemView target;

    @UiThread
    public GiftFilterItemView_ViewBinding(GiftFilterItemView target) {
        // The target view is also the source, so ids are looked up inside the item view itself.
        this(target, target);
    }

    @UiThread
    public GiftFilterItemView_ViewBinding(GiftFilterItemView target, View source) {
        this.target = target;

        // These are required lookups, so a layout without these ids fails here and does not leave
        // a field null.
        target.txt = Utils.findRequiredViewAsType(source, R.id.filter_txt, "field 'txt'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.filter_status_img, "field 'img'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider_view, "field 'divider'");
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftFilterItemView target = this.target;
        // Unbinding clears the target, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt = null;
        target.img = null;
        target.divider = null;
    }
}
