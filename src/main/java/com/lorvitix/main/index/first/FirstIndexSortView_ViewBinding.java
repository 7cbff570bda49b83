/*
 * Connects FirstIndexSortView's bound fields to the views of its inflated layout and forwards
 * clicks on the two secondary text views to onViewClicked. The constructor looks up each required
 * view by id under source and casts it to the field's type. The two clickable views are also kept
 * in withinTxtView and todayTxtView, so unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.IndexTipView;
import com.lorvitix.widget.SortView;

public class FirstIndexSortView_ViewBinding implements Unbinder {
    public FirstIndexSortView target;

    public View withinTxtView;
    public View todayTxtView;

    @UiThread
    public FirstIndexSortView_ViewBinding(FirstIndexSortView target) {
        // Searches the target's own view tree for the bound ids.
        this(target, target);
    }

    @UiThread
    public FirstIndexSortView_ViewBinding(final FirstIndexSortView target, View source) {
        this.target = target;

        View view;
        target.firstIndexSortView = Utils.findRequiredViewAsType(source, R.id.first_index_sort_view, "field 'firstIndexSortView'", SortView.class);
        view = Utils.findRequiredView(source, R.id.first_index_sort_second_order_within_txt, "field 'firstIndexSortSecondOrderWithinTxt' and method 'onViewClicked'");
        target.firstIndexSortSecondOrderWithinTxt = Utils.castView(view, R.id.first_index_sort_second_order_within_txt, "field 'firstIndexSortSecondOrderWithinTxt'", TextView.class);
        withinTxtView = view;
        // ButterKnife's debouncing listener ignores clicks that follow too closely, then forwards
        // to onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.first_index_sort_second_order_today_txt, "field 'firstIndexSortSecondOrderTodayTxt' and method 'onViewClicked'");
        target.firstIndexSortSecondOrderTodayTxt = Utils.castView(view, R.id.first_index_sort_second_order_today_txt, "field 'firstIndexSortSecondOrderTodayTxt'", TextView.class);
        todayTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.firstIndexSortSecondOrderView = Utils.findRequiredViewAsType(source, R.id.first_index_sort_second_order_view, "field 'firstIndexSortSecondOrderView'", LinearLayout.class);
        target.firstIndexSortTipView = Utils.findRequiredViewAsType(source, R.id.first_index_sort_tip_view, "field 'firstIndexSortTipView'", IndexTipView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstIndexSortView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstIndexSortView = null;
        target.firstIndexSortSecondOrderWithinTxt = null;
        target.firstIndexSortSecondOrderTodayTxt = null;
        target.firstIndexSortSecondOrderView = null;
        target.firstIndexSortTipView = null;

        // Listeners are removed through the saved views, because the target's fields were nulled
        // just above.
        withinTxtView.setOnClickListener(null);
        withinTxtView = null;
        todayTxtView.setOnClickListener(null);
        todayTxtView = null;
    }
}
