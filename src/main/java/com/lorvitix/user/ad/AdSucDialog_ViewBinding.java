/*
 * Connects AdSucDialog's annotated view fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each of the eleven ids in source and assigns the typed view
 * to the matching package-private field of target. unbind reverses this by nulling every field and
 * the stored target, so any field read after unbind is null.
 */
package com.lorvitix.user.ad;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AdSucDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog; it is null once unbind has run, which is how a second unbind is detected.
     */
    private AdSucDialog target;

    @UiThread
    public AdSucDialog_ViewBinding(AdSucDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout change fails at bind time instead of showing up
        // later as a null field.
        target.dialogAdSucTopImg = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_top_img, "field 'dialogAdSucTopImg'", ImageView.class);
        target.dialogAdSucTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_title_txt, "field 'dialogAdSucTitleTxt'", TextView.class);
        target.dialogAdSucCoinTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_coin_txt, "field 'dialogAdSucCoinTxt'", TextView.class);
        target.dialogAdSucTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_tip_txt, "field 'dialogAdSucTipTxt'", TextView.class);
        target.dialogAdSucGoonTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_goon_txt, "field 'dialogAdSucGoonTxt'", TextView.class);
        target.dialogAdSucAdLayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_ad_layout, "field 'dialogAdSucAdLayout'", FrameLayout.class);
        target.dialogAdSucCloseLayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_close_layout, "field 'dialogAdSucCloseLayout'", RelativeLayout.class);
        target.dialogAdSucAdBannerLayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_ad_banner_layout, "field 'dialogAdSucAdBannerLayout'", LinearLayout.class);
        target.dialogAdSucTimeLayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_time_layout, "field 'dialogAdSucTimeLayout'", RelativeLayout.class);
        target.dialogAdSucTimeTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_time_txt, "field 'dialogAdSucTimeTxt'", TextView.class);
        target.dialogAdSucTimeTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_time_tip_txt, "field 'dialogAdSucTimeTipTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally and the field cleared before the views are nulled, so a
        // repeat call throws instead of clearing twice.
        AdSucDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogAdSucTopImg = null;
        target.dialogAdSucTitleTxt = null;
        target.dialogAdSucCoinTxt = null;
        target.dialogAdSucTipTxt = null;
        target.dialogAdSucGoonTxt = null;
        target.dialogAdSucAdLayout = null;
        target.dialogAdSucCloseLayout = null;
        target.dialogAdSucAdBannerLayout = null;
        target.dialogAdSucTimeLayout = null;
        target.dialogAdSucTimeTxt = null;
        target.dialogAdSucTimeTipTxt = null;
    }
}
