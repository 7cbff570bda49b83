/*
 * Binds PlateSeminarAdapter.ViewHolder's title text, icon image and container layout to the views
 * with matching ids in an item_plate_seminar row, and nulls them on unbind. Each lookup through
 * findRequiredViewAsType throws if the id is missing or the view has another class. The holder's
 * constructor uses containerLayout, so these fields must be set before it reaches that point.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PlateSeminarAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlateSeminarAdapter.ViewHolder target;

    @UiThread
    public PlateSeminarAdapter$ViewHolder_ViewBinding(PlateSeminarAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        target.detailTxt = Utils.findRequiredViewAsType(source, R.id.seminar_detail_txt, "field 'detailTxt'", TextView.class);
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.seminar_icon_img, "field 'iconImg'", ImageView.class);
        // containerLayout is typed as LinearLayout, so the seminar_layout view in the row must be
        // a LinearLayout.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.seminar_layout, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlateSeminarAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.detailTxt = null;
        target.iconImg = null;
        target.containerLayout = null;
    }
}
