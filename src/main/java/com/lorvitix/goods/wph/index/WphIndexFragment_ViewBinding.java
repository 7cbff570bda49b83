/*
 * Binds WphIndexFragment's single XListView from the source view passed in, failing if it is
 * missing or has another type. unbind nulls the field and throws if called a second time.
 */
package com.lorvitix.goods.wph.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class WphIndexFragment_ViewBinding implements Unbinder {
    public WphIndexFragment target;

    @UiThread
    public WphIndexFragment_ViewBinding(WphIndexFragment target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WphIndexFragment target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling xListView releases the fragment's list view once the bindings are cleared.
        target.xListView = null;
    }
}
