/*
 * Fills QQContactDialog's three view fields from a root view and clears them on unbind. A second
 * unbind throws because target is already null.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class QQContactDialog_ViewBinding implements Unbinder {
    public QQContactDialog target;


    @UiThread
    public QQContactDialog_ViewBinding(QQContactDialog target, View view) {
        this.target = target;
        target.closeImg = Utils.findRequiredViewAsType(view, R.id.close_img, "field 'closeImg'", ImageView.class);
        target.qqTxt = Utils.findRequiredViewAsType(view, R.id.qq_txt, "field 'qqTxt'", TextView.class);
        // contactLayout only has to exist; as a plain View it gets no type check, unlike the two
        // fields above.
        target.contactLayout = Utils.findRequiredView(view, R.id.contact_layout, "field 'contactLayout'");
    }

    @CallSuper
    @Override
    public void unbind() {
        final QQContactDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImg = null;
        target.qqTxt = null;
        target.contactLayout = null;
    }
}
