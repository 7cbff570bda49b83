/*
 * Binds the four label text views of a LabelView by id from the given source tree, and clears them
 * again on unbind. LabelView calls this through ButterKnife.bind with its inflated child layout as
 * the source.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class LabelView_ViewBinding implements Unbinder {
    private LabelView target;

    @UiThread
    public LabelView_ViewBinding(LabelView target) {
        this(target, target);
    }

    @UiThread
    public LabelView_ViewBinding(LabelView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not a
        // TextView.
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.label_view_grid_view_item_text1, "field 'txt1'", TextView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.label_view_grid_view_item_text2, "field 'txt2'", TextView.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.label_view_grid_view_item_text3, "field 'txt3'", TextView.class);
        target.txt4 = Utils.findRequiredViewAsType(source, R.id.label_view_grid_view_item_text4, "field 'txt4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelView target = this.target;
        // unbind may run only once. The second call throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt1 = null;
        target.txt2 = null;
        target.txt3 = null;
        target.txt4 = null;
    }
}
