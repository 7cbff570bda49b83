/*
 * Stores the content text view from the inflated layout into a BrowserTipDialog and clears it on
 * unbind. The view is required, so binding fails if the id is absent, and a second unbind throws.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BrowserTipDialog_ViewBinding implements Unbinder {
    public BrowserTipDialog target;

    @UiThread
    public BrowserTipDialog_ViewBinding(BrowserTipDialog target, View source) {
        this.target = target;

        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrowserTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentText = null;
    }
}
