/*
 * Binds five views from a layout into a JYHShop2View's fields and clears them again on unbind. The
 * constructor looks each view up by ID in source, casts it to the field's type and stores it on
 * target. unbind drops the target and nulls the same fields, so the two lists must stay in step.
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
import com.lorvitix.widget.readingarticles.ReadingArticlesStatusView;

public class JYHShop2View_ViewBinding implements Unbinder {
    private JYHShop2View target;

    @UiThread
    public JYHShop2View_ViewBinding(JYHShop2View target) {
        // With no separate source, the IDs are searched among the target view's own descendants.
        this(target, target);
    }

    @UiThread
    public JYHShop2View_ViewBinding(JYHShop2View target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
        target.jyhImgView = Utils.findRequiredViewAsType(source, R.id.jyhImgView, "field 'jyhImgView'", JYHImgView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusView'", ReadingArticlesStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JYHShop2View target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.titleTxt = null;
        target.descTxt = null;
        target.jyhImgView = null;
        target.statusView = null;
    }
}
