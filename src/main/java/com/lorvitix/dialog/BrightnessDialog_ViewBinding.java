/*
 * Looks up the progress bar and the percentage label in the inflated brightness layout and stores
 * them in a BrightnessDialog's fields, and unbind clears them. Both views are required, so the
 * constructor throws if either id is absent.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Unbinder Object
 */

public class BrightnessDialog_ViewBinding implements Unbinder {
    public BrightnessDialog target;

    @UiThread
    public BrightnessDialog_ViewBinding(BrightnessDialog target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.brightness_progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'mTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrightnessDialog target = this.target;
        // Only one unbind is allowed, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mTextView = null;
    }
}
