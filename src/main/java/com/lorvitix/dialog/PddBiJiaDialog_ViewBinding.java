/*
 * Connects PddBiJiaDialog's annotated view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id in source and stores the cast view in the matching
 * public field of target. unbind nulls the same eleven fields and the target reference, so a
 * binder can be cleared only once.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PddBiJiaDialog_ViewBinding implements Unbinder {
    public PddBiJiaDialog target;

    @UiThread
    public PddBiJiaDialog_ViewBinding(PddBiJiaDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent from source or the view is not of the given class. The layout must therefore
        // contain all eleven ids with these types.
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_pic_close_img, "field 'closeImg'", ImageView.class);
        target.closeLayout = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_pic_close_layout, "field 'closeLayout'", RelativeLayout.class);
        target.picImg = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_pic_img, "field 'picImg'", ImageView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_price_txt, "field 'priceTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_time_txt, "field 'timeTxt'", TextView.class);
        target.buyTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_buy_txt, "field 'buyTxt'", TextView.class);
        target.remindLayout = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_remind_layout, "field 'remindLayout'", LinearLayout.class);
        target.remindTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_remind_txt, "field 'remindTxt'", TextView.class);
        target.tipTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_tip_txt, "field 'tipTxt'", TextView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_time_layout, "field 'timeLayout'", LinearLayout.class);
        target.timeTipTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_time_tip_txt, "field 'timeTipTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PddBiJiaDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImg = null;
        target.closeLayout = null;
        target.picImg = null;
        target.priceTxt = null;
        target.timeTxt = null;
        target.buyTxt = null;
        target.remindLayout = null;
        target.remindTxt = null;
        target.tipTxt = null;

        target.timeLayout = null;
        target.timeTipTxt = null;
    }
}
