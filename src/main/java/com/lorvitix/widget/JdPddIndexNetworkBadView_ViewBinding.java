/*
 * Assigns JdPddIndexNetworkBadView's networkBadLayout from a source view by id and nulls it on
 * unbind. The lookup is required and typed, so a missing or non-RelativeLayout view throws.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JdPddIndexNetworkBadView_ViewBinding implements Unbinder {
    private JdPddIndexNetworkBadView target;

    @UiThread
    public JdPddIndexNetworkBadView_ViewBinding(JdPddIndexNetworkBadView target) {
        this(target, target);
    }

    @UiThread
    public JdPddIndexNetworkBadView_ViewBinding(JdPddIndexNetworkBadView target, View source) {
        this.target = target;

        target.networkBadLayout = Utils.findRequiredViewAsType(source, R.id.network_bad_layout, "field 'networkBadLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JdPddIndexNetworkBadView target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.networkBadLayout = null;
    }
}
