/*
 * Binds AdvertFragment's list view and cart image from its inflated layout and sends cart taps to
 * cartClick; unbind undoes both. The constructor must run before the fragment uses either field,
 * and unbind works only once: a second call throws IllegalStateException.
 */
package com.lorvitix.main.index.advert;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class AdvertFragment_ViewBinding implements Unbinder {
    public AdvertFragment target;

    public View cartView;

    @UiThread
    public AdvertFragment_ViewBinding(final AdvertFragment target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.ad_detail_show_view, "field 'mShowView'", ShowView.class);
        // The cart image is looked up once and used both for the field and for the click listener;
        // it is kept in cartView so that unbind can detach the listener. The debouncing listener
        // drops rapid repeat taps.
        View view = Utils.findRequiredView(source, R.id.ad_detail_shopping_cart_img, "field 'mCartImg' and method 'cartClick'");
        target.mCartImg = Utils.castView(view, R.id.ad_detail_shopping_cart_img, "field 'mCartImg'", ImageView.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cartClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
        target.mCartImg = null;

        cartView.setOnClickListener(null);
        cartView = null;
    }
}
