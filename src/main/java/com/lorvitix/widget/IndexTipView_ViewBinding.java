/*
 * Assigns IndexTipView's tipLayout from a source view by id and nulls it on unbind. The lookup is
 * required and typed, so a missing or non-LinearLayout view throws.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class IndexTipView_ViewBinding implements Unbinder {
    private IndexTipView target;

    @UiThread
    public IndexTipView_ViewBinding(IndexTipView target) {
        this(target, target);
    }

    @UiThread
    public IndexTipView_ViewBinding(IndexTipView target, View source) {
        this.target = target;

        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexTipView target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipLayout = null;
    }
}
