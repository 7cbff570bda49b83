/*
 * Fills MedalGridAdapter.ViewHolder's icon and title fields from a medal_grid_item view and sets
 * them back to null on unbind. findRequiredViewAsType throws if an id is missing or its view has
 * another class, so these ids must match the holder's @BindView annotations.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MedalGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MedalGridAdapter.ViewHolder target;

    @UiThread
    public MedalGridAdapter$ViewHolder_ViewBinding(MedalGridAdapter.ViewHolder target,
                                                   View source) {
        this.target = target;

        target.logImg = Utils.findRequiredViewAsType(source, R.id.medal_grid_item_img, "field 'logImg'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.medal_grid_item_title_text, "field 'titleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalGridAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.logImg = null;
        target.titleText = null;
    }
}
