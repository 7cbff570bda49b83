/*
 * Finds the horizontal item's container, text and image inside source, assigns them to the holder,
 * and nulls all three on unbind.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Binds the holder's fields from source (ButterKnife 10 form of TaobaoHorizontalAdapter$ViewHolder$$ViewBinder).
 */
public class TaobaoHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {

    public TaobaoHorizontalAdapter.ViewHolder target;

    @UiThread
    public TaobaoHorizontalAdapter$ViewHolder_ViewBinding(TaobaoHorizontalAdapter.ViewHolder target, View source) {
        // The holder is kept so unbind can clear the same fields.
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type.
        target.container = Utils.findRequiredViewAsType(source, R.id.mine_taobaohorizontal_container, "field 'container'", LinearLayout.class);
        target.itemTxt = Utils.findRequiredViewAsType(source, R.id.mine_taobaoitemtxt, "field 'itemTxt'", TextView.class);
        // itemImg must be an ImageView; the cast is checked at lookup.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.mine_taobaoitemimg, "field 'itemImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TaobaoHorizontalAdapter.ViewHolder target = this.target;
        // target is nulled right after, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.itemTxt = null;
        target.itemImg = null;
    }
}
