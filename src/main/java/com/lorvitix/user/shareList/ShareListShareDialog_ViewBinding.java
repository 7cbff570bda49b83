/*
 * Butter Knife binding for ShareListShareDialog: it looks up the grid and the close text in a
 * given source view and stores them in the dialog's fields, and unbind nulls both.
 */
package com.lorvitix.user.shareList;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareListShareDialog_ViewBinding implements Unbinder {
    public ShareListShareDialog target;

    @UiThread
    public ShareListShareDialog_ViewBinding(ShareListShareDialog target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
        target.closeTxt = Utils.findRequiredViewAsType(source, R.id.close_txt, "field 'closeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareListShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.closeTxt = null;
    }
}
