/*
 * Binds the nav bar button's image and text views onto NavBarBtnView's public fields, and clears
 * them in unbind. The one-argument constructor searches the view itself. A binding can be unbound
 * only once, because the first unbind clears target and a second call throws.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class NavBarBtnView_ViewBinding implements Unbinder {
    private NavBarBtnView target;

    @UiThread
    public NavBarBtnView_ViewBinding(NavBarBtnView target) {
        this(target, target);
    }

    @UiThread
    public NavBarBtnView_ViewBinding(NavBarBtnView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view found is not
        // an ImageView, so the layout must contain both ids.
        target.navBarBtnImg = Utils.findRequiredViewAsType(source, R.id.nav_bar_btn_img, "field 'navBarBtnImg'", ImageView.class);
        target.navBarBtnTxt = Utils.findRequiredViewAsType(source, R.id.nav_bar_btn_txt, "field 'navBarBtnTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavBarBtnView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBarBtnImg = null;
        target.navBarBtnTxt = null;
    }
}
