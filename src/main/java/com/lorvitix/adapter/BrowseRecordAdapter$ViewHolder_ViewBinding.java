/*
 * Fills and clears the three view fields of BrowseRecordAdapter.ViewHolder; ButterKnife.bind in
 * BaseListAdapter's holder constructor creates it with the row root.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.GoodsItemView;

public class BrowseRecordAdapter$ViewHolder_ViewBinding implements Unbinder {

    public BrowseRecordAdapter.ViewHolder holder;

    @UiThread
    public BrowseRecordAdapter$ViewHolder_ViewBinding(BrowseRecordAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the row layout lacks the id or holds a view of another type,
        // naming the field in the message.
        holder.browseTimeText = Utils.findRequiredViewAsType(source, R.id.browse_record_item_browse_time_text, "field 'browseTimeText'", TextView.class);
        holder.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
        holder.browseGoodsItemView = Utils.findRequiredViewAsType(source, R.id.browse_goods_item_view, "field 'browseGoodsItemView'", GoodsItemView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrowseRecordAdapter.ViewHolder holder = this.holder;
        // unbind may run only once per binding; the holder reference is cleared on the first call,
        // so a second call throws.
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        holder.browseTimeText = null;
        holder.dividerView = null;
        holder.browseGoodsItemView = null;
    }
}
