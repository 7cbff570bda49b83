/*
 * Assigns SunGoodCommodityView's container field from the view with the container id. It fails at
 * once if that view is absent or is not a LinearLayout, and it nulls the field again on unbind.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SunGoodCommodityView_ViewBinding implements Unbinder {
    private SunGoodCommodityView target;

    @UiThread
    public SunGoodCommodityView_ViewBinding(SunGoodCommodityView target) {
        // Uses the target as its own search root.
        this(target, target);
    }

    @UiThread
    public SunGoodCommodityView_ViewBinding(SunGoodCommodityView target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SunGoodCommodityView target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
    }
}
