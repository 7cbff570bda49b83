/*
 * Assigns FreeOrderBottomView's three bound image and text fields from its layout by id and clears
 * them on unbind. No click listeners are wired here; FreeOrderBottomView sets its own in initView
 * and setData.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FreeOrderBottomView_ViewBinding implements Unbinder {
    public FreeOrderBottomView target;

    @UiThread
    public FreeOrderBottomView_ViewBinding(FreeOrderBottomView target) {
        this(target, target);
    }

    @UiThread
    public FreeOrderBottomView_ViewBinding(FreeOrderBottomView target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeOrderBottomView target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.timeTxt = null;
        target.closeImg = null;
    }
}
