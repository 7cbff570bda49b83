/*
 * Connects CategoryActivity's list field and its two click handlers to views in the layout. The
 * constructor finds the list, the search view and the home view. It keeps the search and home
 * views in fields so unbind can detach their listeners later. unbind clears the activity's list
 * field and both listeners, and it refuses a second call.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    public CategoryActivity target;

    /**
     * Both views are kept only so unbind can remove the listeners set on them.
     */
    public View searchView;
    public View homeView;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source,
                R.id.category_listview, "field 'mListView'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.category_search_layout, "method 'searchClick'");
        searchView = view;
        // The debouncing listener ignores a tap that follows another too closely, so a quick
        // double tap runs searchClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.category_home, "method 'homeClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.homeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        // Removing the listener drops the view's reference to the anonymous class, and with it the
        // reference to the activity.
        searchView.setOnClickListener(null);
        searchView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
