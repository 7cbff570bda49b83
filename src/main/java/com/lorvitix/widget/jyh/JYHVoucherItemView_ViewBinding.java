/*
 * Connects the four coupon tile views of a JYHVoucherItemView to its public fields and clears them
 * on unbind. The constructor looks each ID up in source and casts it to the field's type; a
 * missing or mistyped view throws. unbind nulls the same four fields and refuses a second call.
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

public class JYHVoucherItemView_ViewBinding implements Unbinder {
    private JYHVoucherItemView target;

    @UiThread
    public JYHVoucherItemView_ViewBinding(JYHVoucherItemView target) {
        // Using the tile itself as source means the IDs are searched among its own descendants.
        this(target, target);
    }

    @UiThread
    public JYHVoucherItemView_ViewBinding(JYHVoucherItemView target, View source) {
        this.target = target;

        target.itemImg = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_item_img, "field 'itemImg'", ImageView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_item_price_txt, "field 'priceTxt'", TextView.class);
        target.priceTipTxt = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_item_price_tip_txt, "field 'priceTipTxt'", TextView.class);
        target.tipTxt = Utils.findRequiredViewAsType(source, R.id.jyh_voucher_item_tip_txt, "field 'tipTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JYHVoucherItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImg = null;
        target.priceTxt = null;
        target.priceTipTxt = null;
        target.tipTxt = null;
    }
}
