/*
 * ButterKnife binding that finds the jfb, none and volume texts and the container layout under
 * source and assigns them to NoSpecificJfbView's public fields. unbind sets those fields back to
 * null. NoSpecificJfbView.init calls ButterKnife.bind(this, view), which reaches the two-argument
 * constructor with the inflated child as source, so every id must exist in that child.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class NoSpecificJfbView_ViewBinding implements Unbinder {
    private NoSpecificJfbView target;

    @UiThread
    public NoSpecificJfbView_ViewBinding(NoSpecificJfbView target) {
        this(target, target);
    }

    @UiThread
    public NoSpecificJfbView_ViewBinding(NoSpecificJfbView target, View source) {
        this.target = target;

        target.jfbTxt = Utils.findRequiredViewAsType(source, R.id.jfb_txt, "field 'jfbTxt'", TextView.class);
        target.noneTxt = Utils.findRequiredViewAsType(source, R.id.none_txt, "field 'noneTxt'", TextView.class);
        target.volumeTxt = Utils.findRequiredViewAsType(source, R.id.volume_txt, "field 'volumeTxt'", TextView.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoSpecificJfbView target = this.target;
        // A second unbind finds target already cleared by the first one and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfbTxt = null;
        target.noneTxt = null;
        target.volumeTxt = null;
        target.containerLayout = null;
    }
}
