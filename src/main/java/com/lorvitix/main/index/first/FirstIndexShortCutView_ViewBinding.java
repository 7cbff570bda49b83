/*
 * Connects FirstIndexShortCutView's RecyclerView and SeekBar fields to their child views by id,
 * throwing if either is missing or of another type. unbind clears both fields once and fails if it
 * is called again.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexShortCutView_ViewBinding implements Unbinder {
    public FirstIndexShortCutView target;

    @UiThread
    public FirstIndexShortCutView_ViewBinding(FirstIndexShortCutView target) {
        // The view itself is the source, so both ids are looked up within its own hierarchy.
        this(target, target);
    }

    @UiThread
    public FirstIndexShortCutView_ViewBinding(FirstIndexShortCutView target, View source) {
        this.target = target;

        target.firstIndexShortCutRecycelerView = Utils.findRequiredViewAsType(source, R.id.first_index_short_cut_recyceler_view, "field 'firstIndexShortCutRecycelerView'", RecyclerView.class);
        target.firstIndexShortCutSeekBar = Utils.findRequiredViewAsType(source, R.id.first_index_short_cut_seek_bar, "field 'firstIndexShortCutSeekBar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstIndexShortCutView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstIndexShortCutRecycelerView = null;
        target.firstIndexShortCutSeekBar = null;
    }
}
