/*
 * Wires an AdvertDetailActivity's views to its fields and its cart image's click to cartClick,
 * then undoes that wiring. The two-argument constructor looks up each view under the given root
 * and throws if one is absent or of the wrong type. The one-argument form uses the window's decor
 * view as that root. unbind may run once.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class AdvertDetailActivity_ViewBinding implements Unbinder {
    private AdvertDetailActivity target;

    /**
     * Kept so that unbind can still remove the click listener after the target's field is cleared.
     */
    private View cartImgView;

    @UiThread
    public AdvertDetailActivity_ViewBinding(AdvertDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertDetailActivity_ViewBinding(final AdvertDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.ad_detail_show_view, "field 'mShowView'", ShowView.class);
        view = Utils.findRequiredView(source, R.id.ad_detail_shopping_cart_img, "field 'mCartImg' and method 'cartClick'");
        target.mCartImg = Utils.castView(view, R.id.ad_detail_shopping_cart_img, "field 'mCartImg'", ImageView.class);
        cartImgView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // calls cartClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertDetailActivity target = this.target;
        // A second call fails here because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
        target.mCartImg = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        cartImgView.setOnClickListener(null);
        cartImgView = null;
    }
}
