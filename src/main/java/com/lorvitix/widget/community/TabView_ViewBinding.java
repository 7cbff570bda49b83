/*
 * Connects TabView's thirteen annotated fields to views found by id under the source view, and
 * routes clicks on the empty-state button to TabView.onClick. Each lookup fails at once with an
 * exception naming the field when a view is missing or of the wrong type. unbind reverses all of
 * this: it nulls each field, detaches the button's listener, and may run only once.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TabView_ViewBinding implements Unbinder {
    private TabView target;

    /**
     * Kept apart from target.mEmptyBtn so that unbind can still remove the click listener after
     * the fields are nulled.
     */
    private View emptyBtnView;

    @UiThread
    public TabView_ViewBinding(TabView target) {
        // With one argument, the target view itself is the search root.
        this(target, target);
    }

    @UiThread
    public TabView_ViewBinding(final TabView target, View source) {
        this.target = target;

        target.mFirstNameText = Utils.findRequiredViewAsType(source, R.id.tab_first_name_text, "field 'mFirstNameText'", TextView.class);
        target.mFirstIndicatorImg = Utils.findRequiredViewAsType(source, R.id.tab_first_indicator_img, "field 'mFirstIndicatorImg'", ImageView.class);
        target.mFirstView = Utils.findRequiredViewAsType(source, R.id.tab_item_first_view, "field 'mFirstView'", RelativeLayout.class);
        target.mSecondNameText = Utils.findRequiredViewAsType(source, R.id.tab_second_name_text, "field 'mSecondNameText'", TextView.class);
        target.mSecondIndicatorImg = Utils.findRequiredViewAsType(source, R.id.tab_second_indicator_img, "field 'mSecondIndicatorImg'", ImageView.class);
        target.mSecondView = Utils.findRequiredViewAsType(source, R.id.tab_item_second_view, "field 'mSecondView'", RelativeLayout.class);
        target.mThreeNameText = Utils.findRequiredViewAsType(source, R.id.tab_three_name_text, "field 'mThreeNameText'", TextView.class);
        target.mThreeIndicatorImg = Utils.findRequiredViewAsType(source, R.id.tab_three_indicator_img, "field 'mThreeIndicatorImg'", ImageView.class);
        target.mThreeView = Utils.findRequiredViewAsType(source, R.id.tab_item_three_view, "field 'mThreeView'", RelativeLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tab_empty_view, "field 'mEmptyView'", LinearLayout.class);
        target.mEmptyLogoImg = Utils.findRequiredViewAsType(source, R.id.tab_empty_logo_img, "field 'mEmptyLogoImg'", ImageView.class);
        target.mEmptyHintText = Utils.findRequiredViewAsType(source, R.id.tab_empty_hint_text, "field 'mEmptyHintText'", TextView.class);
        // The button is looked up once and serves both the field and the click binding; the
        // description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.tab_empty_btn, "field 'mEmptyBtn' and method 'onClick'");
        target.mEmptyBtn = Utils.castView(view, R.id.tab_empty_btn, "field 'mEmptyBtn'", Button.class);
        emptyBtnView = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // first one, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TabView target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFirstNameText = null;
        target.mFirstIndicatorImg = null;
        target.mFirstView = null;
        target.mSecondNameText = null;
        target.mSecondIndicatorImg = null;
        target.mSecondView = null;
        target.mThreeNameText = null;
        target.mThreeIndicatorImg = null;
        target.mThreeView = null;
        target.mEmptyView = null;
        target.mEmptyLogoImg = null;
        target.mEmptyHintText = null;
        target.mEmptyBtn = null;

        // Detaching the listener drops the reference to target that the button held through the
        // anonymous listener.
        emptyBtnView.setOnClickListener(null);
        emptyBtnView = null;
    }
}
