/*
 * Fills the five view fields of a RebateItemAdapter.ViewHolder from the cell view it wraps and
 * clears them again in unbind. Every lookup uses the required variant, so a missing or mistyped id
 * in the cell layout stops binding and reports the quoted field name.
 */
package com.lorvitix.main.rebate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class RebateItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RebateItemAdapter.ViewHolder holder;

    @UiThread
    public RebateItemAdapter$ViewHolder_ViewBinding(RebateItemAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.titleTxt = Utils.findRequiredViewAsType(source, R.id.item_rebate_title_txt, "field 'titleTxt'", TextView.class);
        holder.rebateImg = Utils.findRequiredViewAsType(source, R.id.item_rebate_img, "field 'rebateImg'", ImageView.class);
        holder.rebateTxt = Utils.findRequiredViewAsType(source, R.id.item_rebate_rebate_txt, "field 'rebateTxt'", TextView.class);
        holder.redTxt = Utils.findRequiredViewAsType(source, R.id.item_rebate_red_txt, "field 'redTxt'", TextView.class);
        holder.redLayout = Utils.findRequiredViewAsType(source, R.id.item_rebate_red_layout, "field 'redLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateItemAdapter.ViewHolder holder = this.holder;
        // A second unbind throws, because the first one clears the holder reference.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // The holder's fields are null afterwards, so setData must not be called with this holder
        // again.
        holder.titleTxt = null;
        holder.rebateImg = null;
        holder.rebateTxt = null;
        holder.redTxt = null;
        holder.redLayout = null;
    }
}
