/*
 * Resolves the header's banner image and tip text from inside the header view and assigns them to
 * its fields. unbind nulls them and rejects a second call.
 */
package com.lorvitix.user.ad;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AdHeadView_ViewBinding implements Unbinder {

    private AdHeadView target;

    @UiThread
    public AdHeadView_ViewBinding(AdHeadView target) {
        // The header is its own source, so the lookups search only its inflated children.
        this(target, target);
    }

    @UiThread
    public AdHeadView_ViewBinding(AdHeadView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another view type.
        target.adBannerImg = Utils.findRequiredViewAsType(source, R.id.ad_banner_img, "field 'adBannerImg'", ImageView.class);
        target.adHeadTipTxt = Utils.findRequiredViewAsType(source, R.id.ad_head_tip_txt, "field 'adHeadTipTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdHeadView target = this.target;
        // The first unbind nulls target, so any repeat reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adBannerImg = null;
        target.adHeadTipTxt = null;
    }
}
