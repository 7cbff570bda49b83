/*
 * Links the two @BindView fields of GiftStrategyWebActivity to their views by id and clears them
 * on unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws when a view with that id is missing or has another type. unbind works once per binding,
 * and a second call throws IllegalStateException.
 */
package com.lorvitix.ui.activity.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ObservableWebView;
import com.lorvitix.widget.community.ShortCutView;

public class GiftStrategyWebActivity_ViewBinding implements Unbinder {
    private GiftStrategyWebActivity target;

    @UiThread
    public GiftStrategyWebActivity_ViewBinding(GiftStrategyWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftStrategyWebActivity_ViewBinding(GiftStrategyWebActivity target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ObservableWebView.class);
        target.mShortCutView = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_more_layout, "field 'mShortCutView'", ShortCutView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftStrategyWebActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebView = null;
        target.mShortCutView = null;
    }
}
