/*
 * Connects a GetCouponActivity to its layout by finding the required show view and storing it in
 * mShowView; unbind clears that field and throws if called a second time.
 */
package com.lorvitix.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class GetCouponActivity_ViewBinding implements Unbinder {

    public GetCouponActivity target;

    @UiThread
    public GetCouponActivity_ViewBinding(GetCouponActivity target) {
        // Uses the window's decor view as the search root, so it works only after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCouponActivity_ViewBinding(GetCouponActivity target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
    }

}
