/*
 * Connects a SearchStepView to its views. The constructor looks up the image and the rule layout
 * under source, stores the image in the target and forwards debounced clicks to onViewClicked.
 * unbind undoes both and may run only once.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchStepView_ViewBinding implements Unbinder {
    private SearchStepView target;

    /**
     * This is kept so unbind can remove the click listener.
     */
    private View view7f09076c;

    @UiThread
    public SearchStepView_ViewBinding(SearchStepView target) {
        // The view itself is used as the root for the lookups.
        this(target, target);
    }

    @UiThread
    public SearchStepView_ViewBinding(final SearchStepView target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw IllegalStateException, naming the field or method, when the
        // id is missing or the view has the wrong type.
        target.searchStepImg = Utils.findRequiredViewAsType(source, R.id.search_step_img, "field 'searchStepImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.search_step_rule_layout, "method 'onViewClicked'");
        view7f09076c = view;
        // The debouncing listener drops further clicks until the first has been handled, so a
        // rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchStepView target = this.target;
        // A second unbind fails at once instead of working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchStepImg = null;

        view7f09076c.setOnClickListener(null);
        view7f09076c = null;
    }
}
