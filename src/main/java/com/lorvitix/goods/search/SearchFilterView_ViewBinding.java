/*
 * Binds the child views of a SearchFilterView layout into that view's fields with ButterKnife and
 * routes their taps to its onViewClicked. The two-argument constructor looks each view up by id
 * under the source view, assigns it to the target, and for clickable views also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this: it clears the target's
 * fields and detaches every listener it attached. Construct it only once the layout holding all
 * these ids is inflated, and call unbind at most once per instance.
 */
package com.lorvitix.goods.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchFilterView_ViewBinding implements Unbinder {
    /**
     * The view being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public SearchFilterView target;

    /**
     * This and the View fields below keep the views that got click listeners, so unbind can detach
     * them after the target's own fields are cleared.
     */
    public View emptyView;

    public View priceAllView;

    public View confirmBtn;

    public View filterLayout;

    public View typeAllView;

    public View typeTmallView;

    public View priceEndEdit;

    public View priceStartEdit;

    @UiThread
    public SearchFilterView_ViewBinding(SearchFilterView target) {
        this(target, target);
    }

    @UiThread
    public SearchFilterView_ViewBinding(final SearchFilterView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted description names the
        // field and method in that error; the same view variable is reused for each lookup.
        view = Utils.findRequiredView(source, R.id.search_filter_empty_view, "field 'searchFilterEmptyView' and method 'onViewClicked'");
        target.searchFilterEmptyView = view;
        emptyView = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // been released, so rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_filter_price_start_edit, "field 'searchFilterPriceStartEdit' and method 'onViewClicked'");
        // castView checks the found view against EditText and throws if the layout declares
        // another type under this id.
        target.searchFilterPriceStartEdit = Utils.castView(view, R.id.search_filter_price_start_edit, "field 'searchFilterPriceStartEdit'", EditText.class);
        priceStartEdit = view;
        // The price inputs are clickable too, so a tap on either edit field reaches the same
        // onViewClicked as the buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_filter_price_end_edit, "field 'searchFilterPriceEndEdit' and method 'onViewClicked'");
        target.searchFilterPriceEndEdit = Utils.castView(view, R.id.search_filter_price_end_edit, "field 'searchFilterPriceEndEdit'", EditText.class);
        priceEndEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_filter_confirm_btn, "field 'searchFilterConfirmBtn' and method 'onViewClicked'");
        target.searchFilterConfirmBtn = Utils.castView(view, R.id.search_filter_confirm_btn, "field 'searchFilterConfirmBtn'", Button.class);
        confirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_filter_btn_price_all_view, "field 'searchFilterBtnPriceAllView' and method 'onViewClicked'");
        target.searchFilterBtnPriceAllView = Utils.castView(view, R.id.search_filter_btn_price_all_view, "field 'searchFilterBtnPriceAllView'", SearchFilterBtnView.class);
        priceAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_filter_btn_type_all_view, "field 'searchFilterBtnTypeAllView' and method 'onViewClicked'");
        target.searchFilterBtnTypeAllView = Utils.castView(view, R.id.search_filter_btn_type_all_view, "field 'searchFilterBtnTypeAllView'", SearchFilterBtnView.class);
        typeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_filter_btn_type_tmall_view, "field 'searchFilterBtnTypeTmallView' and method 'onViewClicked'");
        target.searchFilterBtnTypeTmallView = Utils.castView(view, R.id.search_filter_btn_type_tmall_view, "field 'searchFilterBtnTypeTmallView'", SearchFilterBtnView.class);
        typeTmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The type layout is bound only as a field: it gets no listener and no kept reference, so
        // unbind only nulls it.
        target.searchFilterTypeLayout = Utils.findRequiredViewAsType(source, R.id.search_filter_type_layout, "field 'searchFilterTypeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_filter_layout, "field 'searchFilterLayout' and method 'onViewClicked'");
        target.searchFilterLayout = Utils.castView(view, R.id.search_filter_layout, "field 'searchFilterLayout'", LinearLayout.class);
        filterLayout = view;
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
        SearchFilterView target = this.target;
        // Reading target into a local before nulling the field lets the rest of unbind use it
        // while a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine target fields are cleared so the SearchFilterView no longer holds its child
        // views after unbinding.
        target.searchFilterEmptyView = null;
        target.searchFilterPriceStartEdit = null;
        target.searchFilterPriceEndEdit = null;
        target.searchFilterConfirmBtn = null;
        target.searchFilterBtnPriceAllView = null;
        target.searchFilterBtnTypeAllView = null;
        target.searchFilterBtnTypeTmallView = null;
        target.searchFilterTypeLayout = null;
        target.searchFilterLayout = null;

        // The eight listeners are detached from the saved references, since each one captures the
        // target and would otherwise keep calling it.
        emptyView.setOnClickListener(null);
        emptyView = null;
        priceStartEdit.setOnClickListener(null);
        priceStartEdit = null;
        priceEndEdit.setOnClickListener(null);
        priceEndEdit = null;
        confirmBtn.setOnClickListener(null);
        confirmBtn = null;
        priceAllView.setOnClickListener(null);
        priceAllView = null;
        typeAllView.setOnClickListener(null);
        typeAllView = null;
        typeTmallView.setOnClickListener(null);
        typeTmallView = null;
        filterLayout.setOnClickListener(null);
        filterLayout = null;
    }
}
