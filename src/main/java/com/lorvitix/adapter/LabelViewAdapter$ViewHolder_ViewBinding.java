/*
 * Finds the label grid item's text view inside source, stores it on the holder, and nulls it again
 * on unbind.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Binds the holder's fields from source (ButterKnife 10 form of LabelViewAdapter$ViewHolder$$ViewBinder).
 */
public class LabelViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    public LabelViewAdapter.ViewHolder target;

    @UiThread
    public LabelViewAdapter$ViewHolder_ViewBinding(LabelViewAdapter.ViewHolder target, View source) {
        // Keeping the holder lets unbind clear the same field later.
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.labelText = Utils.findRequiredViewAsType(source, R.id.label_view_grid_view_item_text, "field 'labelText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LabelViewAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelText = null;
    }
}
