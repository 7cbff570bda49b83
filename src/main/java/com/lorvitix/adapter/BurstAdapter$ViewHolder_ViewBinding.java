/*
 * Fills and clears the single GoodsBurstView field of BurstAdapter.ViewHolder; ButterKnife.bind in
 * BaseListAdapter's holder constructor creates it for each new row.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.GoodsBurstView;

public class BurstAdapter$ViewHolder_ViewBinding implements Unbinder {

    public BurstAdapter.ViewHolder holder;

    @UiThread
    public BurstAdapter$ViewHolder_ViewBinding(BurstAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Throws if the row layout lacks goods_burst_view or that view is not a GoodsBurstView.
        holder.goodsBurstView = Utils.findRequiredViewAsType(source, R.id.goods_burst_view, "field 'goodsBurstView'", GoodsBurstView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BurstAdapter.ViewHolder holder = this.holder;
        // The holder reference is cleared on the first unbind, so a second call throws.
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        holder.goodsBurstView = null;
    }
}
