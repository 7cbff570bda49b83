/*
 * Connects the five views of a JYHShopView to its @BindView fields and clears them again on
 * unbind. The lookups and the nulling cover the same five fields, time_tip_txt included, and must
 * be kept in step with the view class.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHShopView_ViewBinding implements Unbinder {
    private JYHShopView target;

    @UiThread
    public JYHShopView_ViewBinding(JYHShopView target) {
        this(target, target);
    }

    @UiThread
    public JYHShopView_ViewBinding(JYHShopView target, View source) {
        // findRequiredViewAsType throws, naming the field, when an ID is missing or has the wrong
        // type, so the layout must contain all five views.
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
        target.jyhImgView = Utils.findRequiredViewAsType(source, R.id.jyhImgView, "field 'jyhImgView'", JYHImgView.class);
        target.timeTipTxt = Utils.findRequiredViewAsType(source, R.id.time_tip_txt, "field 'timeTipTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JYHShopView target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.titleTxt = null;
        target.descTxt = null;
        target.jyhImgView = null;
        target.timeTipTxt = null;
    }
}
