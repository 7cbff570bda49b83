/*
 * Fills the three view fields of MedalAdapter.ViewHolder from an inflated medal_list_item view and
 * clears them again on unbind. Each lookup goes through findRequiredViewAsType, which throws when
 * an id is missing or the view has a different class, so the layout and the holder fields must
 * stay in step.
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

public class MedalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MedalAdapter.ViewHolder target;

    @UiThread
    public MedalAdapter$ViewHolder_ViewBinding(MedalAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id here must match the @BindView id on the same holder field.
        target.logImg = Utils.findRequiredViewAsType(source, R.id.medal_list_item_img, "field 'logImg'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.medal_list_item_text, "field 'titleText'", TextView.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.medal_list_item_desc_text, "field 'descText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalAdapter.ViewHolder target = this.target;
        // unbind may run only once per binding; a second call finds target already null and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.logImg = null;
        target.titleText = null;
        target.descText = null;
    }
}
