/*
 * Binds the views of the card product detail screen into fields of a CardProductDetailActivity,
 * and unbind clears them again. The one-argument constructor looks the views up from the activity
 * window's decor view. The two-argument form takes any root view. Every lookup is required, so a
 * missing id or a view of the wrong class fails at binding time rather than leaving a null field.
 * unbind may run only once, after which all eight bound fields of the activity are null.
 */
package com.lorvitix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CardProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which activity to clear; unbind sets it to null, and that is how a
     * second call is detected.
     */
    public CardProductDetailActivity target;

    @UiThread
    public CardProductDetailActivity_ViewBinding(CardProductDetailActivity target) {
        // The decor view is the window's root, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardProductDetailActivity_ViewBinding(CardProductDetailActivity target, View source) {
        this.target = target;

        target.mProductDetailImg = Utils.findRequiredViewAsType(source, R.id.productdetail_img, "field 'mProductDetailImg'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.productdetail_title, "field 'mTitleText'", TextView.class);
        target.mExchangeText = Utils.findRequiredViewAsType(source, R.id.productdetail_exchange, "field 'mExchangeText'", TextView.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.productdetail_price, "field 'mPriceText'", TextView.class);
        target.remainTxt = Utils.findRequiredViewAsType(source, R.id.productdetail_remain, "field 'remainTxt'", TextView.class);
        target.attributeTxt = Utils.findRequiredViewAsType(source, R.id.productdetail_attribute, "field 'attributeTxt'", TextView.class);
        target.cashBtn = Utils.findRequiredViewAsType(source, R.id.productdetail_cash, "field 'cashBtn'", Button.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardProductDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding stops referring to the activity.
        this.target = null;

        target.mProductDetailImg = null;
        target.mTitleText = null;
        target.mExchangeText = null;
        target.mPriceText = null;
        target.remainTxt = null;
        target.attributeTxt = null;
        target.cashBtn = null;
        target.webView = null;
    }
}
