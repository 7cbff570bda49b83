/*
 * Binds the tip view's two child fields from views inside the tip view itself, and nulls them in
 * unbind; a second unbind throws.
 */
package com.lorvitix.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MainSignInTipView_ViewBinding implements Unbinder {
    public MainSignInTipView target;

    @UiThread
    public MainSignInTipView_ViewBinding(MainSignInTipView target) {
        // The view serves as its own root, so both ids are searched within its own view hierarchy.
        this(target, target);
    }

    @UiThread
    public MainSignInTipView_ViewBinding(MainSignInTipView target, View source) {
        this.target = target;

        target.mainSignInTipLayout = Utils.findRequiredViewAsType(source, R.id.main_sign_in_tip_layout, "field 'mainSignInTipLayout'", RelativeLayout.class);
        target.mainSignInTipImg = Utils.findRequiredViewAsType(source, R.id.main_sign_in_tip_img, "field 'mainSignInTipImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSignInTipView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mainSignInTipLayout = null;
        target.mainSignInTipImg = null;
    }
}
