/*
 * Connects RebateFragment's annotated fields and its click handler to views found inside the given
 * source view, and undoes that in unbind. The required lookups report the quoted field or method
 * description when an id is missing or has the wrong type. Clicks on both the back arrow and the
 * rebate title go through a debouncing listener to onViewClicked.
 */
package com.lorvitix.main.rebate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class RebateFragment_ViewBinding implements Unbinder {
    public RebateFragment target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    public View navbarBackView;
    public View navbarRebateTxtView;

    @UiThread
    public RebateFragment_ViewBinding(final RebateFragment target, View source) {
        this.target = target;

        View view;
        target.rebateFirstRecyclerView = Utils.findRequiredViewAsType(source, R.id.rebate_first_recycler_view, "field 'rebateFirstRecyclerView'", RecyclerView.class);
        target.rebateSecondRecyclerView = Utils.findRequiredViewAsType(source, R.id.rebate_second_recycler_view, "field 'rebateSecondRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rebate_navbar_back, "field 'navbarBack' and method 'onViewClicked'");
        target.navbarBack = Utils.castView(view, R.id.rebate_navbar_back, "field 'navbarBack'", ImageView.class);
        // The back view serves both as a field and as a click source, so it is looked up once,
        // then cast and stored.
        navbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rebateNavbarLayout = Utils.findRequiredViewAsType(source, R.id.rebate_navbar_layout, "field 'rebateNavbarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rebate_navbar_rebate_txt, "method 'onViewClicked'");
        navbarRebateTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateFragment target = this.target;
        // unbind may run only once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases the views, so the fragment must not touch them
        // after unbind.
        target.rebateFirstRecyclerView = null;
        target.rebateSecondRecyclerView = null;
        target.navbarBack = null;
        target.rebateNavbarLayout = null;

        navbarBackView.setOnClickListener(null);
        navbarBackView = null;
        navbarRebateTxtView.setOnClickListener(null);
        navbarRebateTxtView = null;
    }
}
