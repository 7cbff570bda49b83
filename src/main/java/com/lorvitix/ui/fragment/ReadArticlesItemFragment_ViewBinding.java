/*
 * Connects the fragment's four view fields to views found in the inflated layout, and unbind
 * clears them again; unbinding a second time throws IllegalStateException because target is
 * already null.
 */
package com.lorvitix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoRefreshShowView;
import com.lorvitix.widget.readingarticles.ReadingArticlesFilterView;

public class ReadArticlesItemFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ReadArticlesItemFragment target;

    @UiThread
    public ReadArticlesItemFragment_ViewBinding(ReadArticlesItemFragment target, View source) {
        this.target = target;
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.read_articles_filter_view, "field 'mFilterView'", ReadingArticlesFilterView.class);
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.read_articles_show_view, "field 'mShowView'", NoRefreshShowView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.read_articles_empty_view, "field 'mEmptyView'");
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.read_articles_empty_text, "field 'mEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadArticlesItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even a partly completed unbind cannot be run again.
        this.target = null;
        target.mFilterView = null;
        target.mShowView = null;
        target.mEmptyView = null;
        target.mEmptyText = null;
    }
}
