/*
 * Finds the list view in the activity's window decor view and assigns it to the activity field.
 * unbind clears that field, and a second unbind throws.
 */
package com.lorvitix.user.ad;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class AdActivity_ViewBinding implements Unbinder {

    private AdActivity target;

    @UiThread
    public AdActivity_ViewBinding(AdActivity target) {
        // With no source view given, the lookup runs on the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdActivity_ViewBinding(AdActivity target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any later unbind call fail at the null check.
        AdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xListView = null;
    }
}
