/*
 * Binds fourteen fields of CommodityDetailActivity and routes taps on two layouts to the
 * activity's two click handlers. Each of these two views serves as both a field and a click
 * source. The binding keeps its own reference to each, because unbind nulls the activity's fields
 * first and still needs those views afterwards to remove their listeners. Every lookup is
 * required, so a missing id or wrong class fails during construction.
 */
package com.lorvitix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    public CommodityDetailActivity target;

    /**
     * These are the same view objects the activity receives. They are kept here so their listeners
     * can be removed after the activity's fields are gone.
     */
    public View taobaoView;
    public View favoriteView;

    @UiThread
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        this.target = target;

        // The two arrow views are bound as plain View without a cast, so any view class in the
        // layout is accepted.
        target.btnArrowLeft = Utils.findRequiredView(source, R.id.commodity_detail_btnArrowLeft, "field 'btnArrowLeft'");
        target.btnArrowRight = Utils.findRequiredView(source, R.id.commodity_detail_btnArrowRight, "field 'btnArrowRight'");
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        View view = Utils.findRequiredView(source, R.id.commodity_detail_taobaolayout, "field 'mTaoBaoAppView' and method 'taobaoClick'");
        target.mTaoBaoAppView = view;
        taobaoView = view;
        // The listener calls through the final target parameter, not the field, so it keeps
        // working no matter what happens to this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.taobaoClick();
            }
        });
        target.mFavoriteIcon = Utils.findRequiredViewAsType(source, R.id.commodity_detail_favoriteicon, "field 'mFavoriteIcon'", ImageView.class);
        target.mFavoriteText = Utils.findRequiredViewAsType(source, R.id.commodity_detail_favoritetxt, "field 'mFavoriteText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commodity_detail_favoritelayout, "field 'mFavoriteBar' and method 'favoriteClick'");
        // castView checks the view already found against LinearLayout, and the untyped reference
        // is kept for the listener. If the favorite container in the layout is any other class,
        // binding fails here.
        target.mFavoriteBar = Utils.castView(view, R.id.commodity_detail_favoritelayout, "field 'mFavoriteBar'", LinearLayout.class);
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.favoriteClick();
            }
        });
        target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'mRemarkLayout'", RelativeLayout.class);
        target.mRemarkPriceText = Utils.findRequiredViewAsType(source, R.id.remark_price, "field 'mRemarkPriceText'", TextView.class);
        target.mRemarkCancelDisplay = Utils.findRequiredViewAsType(source, R.id.remark_cancel_display, "field 'mRemarkCancelDisplay'", ImageButton.class);
        target.mRemarkLoginTip = Utils.findRequiredViewAsType(source, R.id.taobaologin_tip, "field 'mRemarkLoginTip'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.commodity_detail_webView, "field 'mWebView'", WebView.class);
        target.kindlyRemindTxt = Utils.findRequiredViewAsType(source, R.id.commodity_kindlyremind, "field 'kindlyRemindTxt'", TextView.class);
        target.mToolbarIcon = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_icon, "field 'mToolbarIcon'", ImageView.class);
        // In this activity's layout, the right action bar id must be a Button.
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_right_btn, "field 'mRightBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnArrowLeft = null;
        target.btnArrowRight = null;
        target.mTaoBaoAppView = null;
        target.mFavoriteIcon = null;
        target.mFavoriteText = null;
        target.mFavoriteBar = null;
        target.mRemarkLayout = null;
        target.mRemarkPriceText = null;
        target.mRemarkCancelDisplay = null;
        target.mRemarkLoginTip = null;
        target.mWebView = null;
        target.kindlyRemindTxt = null;
        target.mToolbarIcon = null;
        target.mRightBtn = null;

        // Listeners are removed last, through the binding's own references, because the activity's
        // fields are already null by this point.
        taobaoView.setOnClickListener(null);
        taobaoView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
    }
}
