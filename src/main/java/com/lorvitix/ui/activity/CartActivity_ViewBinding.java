/*
 * Connects a CartActivity to its layout. The constructor finds each required view, stores it in
 * the activity's matching field, and gives the Taobao and refresh layouts debounced click
 * listeners. Both listeners call onViewClicked, which tells the two apart by view id. unbind
 * undoes this once, nulling the activity's fields and removing both listeners.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class CartActivity_ViewBinding implements Unbinder {

    public CartActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    public View taobaoLayoutView;

    public View refreshLayoutView;

    @UiThread
    public CartActivity_ViewBinding(CartActivity target) {
        // This one-argument form searches the window's decor view, so it must run after the
        // activity's content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CartActivity_ViewBinding(final CartActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // has another type. A layout change that drops or retypes one of these views therefore
        // fails here, not later.
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.cart_show_view, "field 'mShowView'", ShowView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.cart_web_view, "field 'webView'", WebView.class);
        target.cartCouponCountTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_count_txt, "field 'cartCouponCountTxt'", TextView.class);
        target.cartCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_price_txt, "field 'cartCouponPriceTxt'", TextView.class);
        target.cartRebateTxt = Utils.findRequiredViewAsType(source, R.id.cart_rebate_txt, "field 'cartRebateTxt'", TextView.class);
        target.cartListLayout = Utils.findRequiredViewAsType(source, R.id.cart_list_layout, "field 'cartListLayout'", RelativeLayout.class);
        target.cartCouponInfoLayout = Utils.findRequiredViewAsType(source, R.id.cart_coupon_info_layout, "field 'cartCouponInfoLayout'", LinearLayout.class);
        target.cartCouponNoTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_no_txt, "field 'cartCouponNoTxt'", TextView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept in the binding for unbind.
        view = Utils.findRequiredView(source, R.id.cart_taobao_layout, "field 'cartTaobaoLayout' and method 'onViewClicked'");
        target.cartTaobaoLayout = Utils.castView(view, R.id.cart_taobao_layout, "field 'cartTaobaoLayout'", LinearLayout.class);
        taobaoLayoutView = view;
        // The debouncing listener ignores a click that comes right after another one, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_toolbar_refresh_layout, "field 'customToolbarRefreshLayout' and method 'onViewClicked'");
        target.customToolbarRefreshLayout = Utils.castView(view, R.id.custom_toolbar_refresh_layout, "field 'customToolbarRefreshLayout'", LinearLayout.class);
        refreshLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cartTipTxt = Utils.findRequiredViewAsType(source, R.id.cart_tip_txt, "field 'cartTipTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartActivity target = this.target;
        // A second unbind call throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
        target.webView = null;
        target.cartCouponCountTxt = null;
        target.cartCouponPriceTxt = null;
        target.cartRebateTxt = null;
        target.cartListLayout = null;
        target.cartCouponInfoLayout = null;
        target.cartCouponNoTxt = null;
        target.cartTaobaoLayout = null;
        target.customToolbarRefreshLayout = null;
        target.cartTipTxt = null;

        taobaoLayoutView.setOnClickListener(null);
        taobaoLayoutView = null;
        refreshLayoutView.setOnClickListener(null);
        refreshLayoutView = null;
    }

}
