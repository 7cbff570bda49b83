/*
 * Butter Knife binding for ShareListHeadView: both bound fields are looked up by id in the source
 * view when the binding is constructed, and set back to null on unbind.
 */
package com.lorvitix.user.shareList;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareListHeadView_ViewBinding implements Unbinder {
    public ShareListHeadView target;

    @UiThread
    public ShareListHeadView_ViewBinding(ShareListHeadView target) {
        this(target, target);
    }

    @UiThread
    public ShareListHeadView_ViewBinding(ShareListHeadView target, View source) {
        this.target = target;

        // Each lookup throws if the layout has no view with that id or the view is of another
        // type, so both fields are non-null after construction.
        target.allDeleteLayout = Utils.findRequiredViewAsType(source, R.id.share_list_all_delete_layout, "field 'allDeleteLayout'", LinearLayout.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.share_list_count_txt, "field 'countTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareListHeadView target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allDeleteLayout = null;
        target.countTxt = null;
    }
}
