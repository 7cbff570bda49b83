/*
 * Binds the main activity's view fields to views found by id, and clears them again in unbind. The
 * constructors look up each view under the given root and fail on a missing or wrong-typed view.
 * unbind nulls every field so the activity stops holding views. As a ButterKnife Unbinder it must
 * be unbound only once, because a second call throws.
 */
package com.lorvitix.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MainNewActivity_ViewBinding implements Unbinder {
    public MainNewActivity target;

    @UiThread
    public MainNewActivity_ViewBinding(MainNewActivity target) {
        // With no root given, the window's decor view is used, so every id must be present in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainNewActivity_ViewBinding(MainNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the named class;
        // the quoted string names the field in that error.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mIndexRBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_index, "field 'mIndexRBtn'", RadioButton.class);
        target.mRebateBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_rebate, "field 'mRebateBtn'", RadioButton.class);
        target.mJYHRBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_jyh, "field 'mJYHRBtn'", RadioButton.class);
        target.mMineRBtn = Utils.findRequiredViewAsType(source, R.id.tab_rb_mine, "field 'mMineRBtn'", RadioButton.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.adcontainer, "field 'adContainer'", RelativeLayout.class);
        target.adImg = Utils.findRequiredViewAsType(source, R.id.adimg, "field 'adImg'", ImageView.class);
        target.adTmpImg = Utils.findRequiredViewAsType(source, R.id.adtmpimg, "field 'adTmpImg'", ImageView.class);
        target.adCloseImg = Utils.findRequiredViewAsType(source, R.id.adclose, "field 'adCloseImg'", ImageView.class);
        target.tabShareRecommendImg = Utils.findRequiredViewAsType(source, R.id.tab_share_recommend_img, "field 'tabShareRecommendImg'", ImageView.class);
        // The custom tip view is looked up like the platform views, so the layout must declare
        // this exact class for the id.
        target.mainSignInTipView = Utils.findRequiredViewAsType(source, R.id.main_sign_in_tip_view, "field 'mainSignInTipView'", MainSignInTipView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainNewActivity target = this.target;
        // target doubles as the bound flag: it is nulled before the fields are cleared, so a
        // repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mIndexRBtn = null;
        target.mRebateBtn = null;
        target.mJYHRBtn = null;
        target.mMineRBtn = null;
        target.adContainer = null;
        target.adImg = null;
        target.adTmpImg = null;
        target.adCloseImg = null;
        target.tabShareRecommendImg = null;
        target.mainSignInTipView = null;
    }
}
